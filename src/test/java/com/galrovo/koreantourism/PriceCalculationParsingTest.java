package com.galrovo.koreantourism;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.galrovo.koreantourism.adapter.home.mall.GroupTripCalculationResp;

import org.junit.Test;

/** The group-tour price screens read the server's calculation through fastjson, as they do here. */
public class PriceCalculationParsingTest {

    @Test
    public void groupTripCalculationFillsThePricesTheScreensShow() {
        String body = "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"totalMoney\":\"350\","
                + "\"adultPrice\":\"300\",\"childPrice\":\"50\",\"reducePrice\":\"0\",\"adultUnitPrice\":\"150\"}}";
        GroupTripCalculationResp resp = JSON.parseObject(body, GroupTripCalculationResp.class);
        assertEquals(200, resp.getCode());
        assertEquals("350", resp.getData().getTotalMoney());
        assertEquals("150", resp.getData().getAdultUnitPrice());
    }
}
