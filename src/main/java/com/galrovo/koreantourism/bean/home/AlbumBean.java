package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of the album calls (sights, hotels, food, shopping, fashion): the picture addresses.
 */
public class AlbumBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> album;

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }
    }
}
