/*
 * Models the vehicle-type answer in three levels. The response holds one DataBean, which holds a
 * notice string and a list of vehicle entries, and each entry is a flat set of strings. Accessors
 * store and return references as given, so a caller that changes a returned list changes the bean
 * too. Only the innermost entry implements Serializable.
 */
package com.galrovo.koreantourism.bean.customize;

import com.galrovo.koreantourism.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the vehicle-type calls (GET /DaHanApi/VehicleType/transfer, POST
 * /DaHanApi/VehicleType/charteredCar): the cars that can be booked, with the cancellation notice.
 */
public class AutoModelBean extends BaseBean {

    /**
     * Null until set, so callers must check it before reading the notice or the vehicle list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String returnNotice;
        /**
         * Null when unset and possibly empty; the getter hands back this same list, not a copy.
         */
        private List<VehicleTypesDtoBean> vehicleTypesDto;

        public String getReturnNotice() {
            return returnNotice;
        }

        public void setReturnNotice(String returnNotice) {
            this.returnNotice = returnNotice;
        }

        public List<VehicleTypesDtoBean> getVehicleTypesDto() {
            return vehicleTypesDto;
        }

        public void setVehicleTypesDto(List<VehicleTypesDtoBean> vehicleTypesDto) {
            this.vehicleTypesDto = vehicleTypesDto;
        }

        /**
         * Unlike DataBean, this class implements Serializable, so a single vehicle entry can be
         * written with Java serialization; all its fields are Strings, which serialize as well.
         */
        public static class VehicleTypesDtoBean implements Serializable {

            private String canCarry;
            private String title;
            private String currencySign;
            /**
             * Price is text, so arithmetic needs parsing first, and Integer.parseInt or new
             * BigDecimal throws on null or non-numeric text.
             */
            private String price;
            private String ride;
            private String coverImg;
            private String travelMallId;
            private String moneyType;

            public String getCanCarry() {
                return canCarry;
            }

            public void setCanCarry(String canCarry) {
                this.canCarry = canCarry;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCurrencySign() {
                return currencySign;
            }

            public void setCurrencySign(String currencySign) {
                this.currencySign = currencySign;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRide() {
                return ride;
            }

            public void setRide(String ride) {
                this.ride = ride;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getTravelMallId() {
                return travelMallId;
            }

            public void setTravelMallId(String travelMallId) {
                this.travelMallId = travelMallId;
            }

            public String getMoneyType() {
                return moneyType;
            }

            public void setMoneyType(String moneyType) {
                this.moneyType = moneyType;
            }
        }
    }
}
