/*
 * Holds a product's picture list one level down, reached through getData().getContent(); data and
 * content are each null until set, and the getter returns the held list itself.
 */
package com.galrovo.koreantourism.bean.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/TravelMall/albumByTravelMallId: the picture addresses of a product.
 */
public class MallAlbumResp extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> content;

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }
}
