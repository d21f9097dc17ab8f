/*
 * Models a trip-list response in which code, success and message sit beside a DataBean. The
 * DataBean holds one MyTripsBean and a list of CustomizedTripsBean, and each CustomizedTripsBean
 * carries its own list of CustomizedScheduleDtosBean. Every class in this chain implements
 * Serializable, because Java serialization needs the whole object graph to be serializable; one
 * non-serializable member would make writing the outer object fail with NotSerializableException.
 * No class here computes anything, so each value reads back exactly as set, with null for unset
 * Strings and lists and 0 for unset ints.
 */
package com.galrovo.koreantourism.bean.customize;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized before the change then fail to read back
 * with InvalidClassException.
 */
public class AllTripListResp implements Serializable{
    /**
     * code, success and message are independent fields; nothing here derives success from code or
     * the reverse, so each must be checked on its own.
     */
    private int code;
    /**
     * Stays null until setData runs, so callers that reach into it directly must check for null
     * first.
     */
    private DataBean data;
    private boolean success;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds one MyTripsBean and a list of CustomizedTripsBean; both start null and change only
     * through their setters.
     */
    public static class DataBean implements Serializable {
        private MyTripsBean myTrips;
        /**
         * The setter stores the List reference as given, so changes made by anyone else holding
         * that list show up here. For serialization, the list's runtime class must itself be
         * serializable, as ArrayList is.
         */
        private List<CustomizedTripsBean> customizedTrips;

        public MyTripsBean getMyTrips() {
            return myTrips;
        }

        public void setMyTrips(MyTripsBean myTrips) {
            this.myTrips = myTrips;
        }

        public List<CustomizedTripsBean> getCustomizedTrips() {
            return customizedTrips;
        }

        public void setCustomizedTrips(List<CustomizedTripsBean> customizedTrips) {
            this.customizedTrips = customizedTrips;
        }

        /**
         * A single trip record that mixes Strings and ints: counts such as adultsNumber and
         * childrenNumber are Strings, while level, orderState, state and day are ints that read 0
         * until set.
         */
        public static class MyTripsBean implements Serializable {

            private String coverImg;
            /**
             * Held as text, so a caller must parse it before doing arithmetic, and
             * Integer.parseInt throws NumberFormatException on null or non-numeric values.
             */
            private String adultsNumber;
            /**
             * userId and passengerId are two distinct String ids; neither is derived from the
             * other.
             */
            private String userId;
            private String startCityName;
            /**
             * orderState and state are separate ints; nothing in this class relates one to the
             * other or limits their range.
             */
            private int orderState;
            /**
             * Reads 0 when unset, so an unset level cannot be told apart from a stored 0.
             */
            private int level;
            private String endCityName;
            private String des;
            private String passengerId;
            /**
             * Kept as a raw String with no date parsing, so its format is whatever the setter
             * received.
             */
            private String departureDate;
            private String id;
            private String childrenNumber;
            private int state;
            private String carTime;
            private String playCity;
            /**
             * title and des are free text with no length or null check.
             */
            private String title;
            /**
             * An int here, while CustomizedTripsBean.day is a String, so comparing the two needs a
             * conversion.
             */
            private int day;
            private String carLocation;


            public String getCarLocation() {
                return carLocation;
            }

            public void setCarLocation(String carLocation) {
                this.carLocation = carLocation;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getAdultsNumber() {
                return adultsNumber;
            }

            public void setAdultsNumber(String adultsNumber) {
                this.adultsNumber = adultsNumber;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getChildrenNumber() {
                return childrenNumber;
            }

            public void setChildrenNumber(String childrenNumber) {
                this.childrenNumber = childrenNumber;
            }

            public String getPlayCity() {
                return playCity;
            }

            public void setPlayCity(String playCity) {
                this.playCity = playCity;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getStartCityName() {
                return startCityName;
            }

            public void setStartCityName(String startCityName) {
                this.startCityName = startCityName;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public String getEndCityName() {
                return endCityName;
            }

            public void setEndCityName(String endCityName) {
                this.endCityName = endCityName;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getPassengerId() {
                return passengerId;
            }

            public void setPassengerId(String passengerId) {
                this.passengerId = passengerId;
            }

            public String getDepartureDate() {
                return departureDate;
            }

            public void setDepartureDate(String departureDate) {
                this.departureDate = departureDate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCarTime() {
                return carTime;
            }

            public void setCarTime(String carTime) {
                this.carTime = carTime;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }
        }

        /**
         * One entry in the customized trip list. It is identified by several String ids and holds
         * its own nested list of schedule items, plus a selection flag and a sort value.
         */
        public static class CustomizedTripsBean implements Serializable {

            /**
             * A single String; nothing here splits it into parts, so any separator format is left
             * to the caller.
             */
            private String coordinate;
            private String customizedTripId;
            private String tripDate;
            private String day;
            private String cityId;
            /**
             * customizedScheduleId and customizedScheduleName are set separately; changing the id
             * does not update the name.
             */
            private String customizedScheduleId;
            private String cityName;
            private String customizedScheduleName;
            /**
             * Null when unset; nothing here ties it to cityId.
             */
            private String scenicSpotId;
            private String week;
            /**
             * Holds an id as a String; nothing here checks that it matches MyTripsBean.id.
             */
            private String myTripsId;
            /**
             * Null until set; the setter keeps the caller's list reference rather than copying it.
             */
            private List<CustomizedScheduleDtosBean> customizedScheduleDtos;
            /**
             * The initializer 0 equals the int default; only setChooseOrNot changes the value, and
             * no range is enforced.
             */
            private int chooseOrNot=0;
            /**
             * A plain int that reads 0 until set; nothing in this class orders
             * customizedScheduleDtos or any other list by it.
             */
            private int sort;

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getCustomizedScheduleId() {
                return customizedScheduleId;
            }

            public void setCustomizedScheduleId(String customizedScheduleId) {
                this.customizedScheduleId = customizedScheduleId;
            }

            public String getCustomizedTripId() {
                return customizedTripId;
            }

            public void setCustomizedTripId(String customizedTripId) {
                this.customizedTripId = customizedTripId;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }


            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getScenicSpotId() {
                return scenicSpotId;
            }

            public void setScenicSpotId(String scenicSpotId) {
                this.scenicSpotId = scenicSpotId;
            }

            public String getTripDate() {
                return tripDate;
            }

            public void setTripDate(String tripDate) {
                this.tripDate = tripDate;
            }

            public String getMyTripsId() {
                return myTripsId;
            }

            public void setMyTripsId(String myTripsId) {
                this.myTripsId = myTripsId;
            }


            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }


            public String getCustomizedScheduleName() {
                return customizedScheduleName;
            }

            public void setCustomizedScheduleName(String customizedScheduleName) {
                this.customizedScheduleName = customizedScheduleName;
            }

            public int getChooseOrNot() {
                return chooseOrNot;
            }

            public void setChooseOrNot(int chooseOrNot) {
                this.chooseOrNot = chooseOrNot;
            }

            public List<CustomizedScheduleDtosBean> getCustomizedScheduleDtos() {
                return customizedScheduleDtos;
            }

            public void setCustomizedScheduleDtos(List<CustomizedScheduleDtosBean> customizedScheduleDtos) {
                this.customizedScheduleDtos = customizedScheduleDtos;
            }

            /**
             * One schedule item inside a customized trip. It repeats cityName, customizedTripId,
             * customizedScheduleId and coordinate from its parent as separate fields, and nothing
             * keeps the copies equal.
             */
            public static class CustomizedScheduleDtosBean implements Serializable{

                private String cityName;
                /**
                 * hrefs and phref are separate Strings; setting one leaves the other unchanged.
                 */
                private String hrefs;
                /**
                 * Held as a String, so ranking by it needs parsing first.
                 */
                private String popular;
                private String customizedTripId;
                /**
                 * This item's own sort value, separate from the parent entry's sort; both read 0
                 * until set.
                 */
                private int sort;
                /**
                 * Kept as a String, not a boolean, so callers compare text to read it.
                 */
                private String canCarry;
                private String coordinate;
                private String title;
                /**
                 * An id held as text; nothing in this class maps it to a fixed set of values.
                 */
                private String moduleTypeId;
                private String customizedScheduleId;
                /**
                 * title and englishTitle are stored separately; neither is filled from the other
                 * when one is missing.
                 */
                private String englishTitle;
                private String coverImg;
                private String detailsId;
                private String phref;

                public String getPhref() {
                    return phref;
                }

                public void setPhref(String phref) {
                    this.phref = phref;
                }


                public String getCoordinate() {
                    return coordinate;
                }

                public void setCoordinate(String coordinate) {
                    this.coordinate = coordinate;
                }

                public String getCoverImg() {
                    return coverImg;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }

                public String getCustomizedScheduleId() {
                    return customizedScheduleId;
                }

                public void setCustomizedScheduleId(String customizedScheduleId) {
                    this.customizedScheduleId = customizedScheduleId;
                }

                public String getCanCarry() {
                    return canCarry;
                }

                public void setCanCarry(String canCarry) {
                    this.canCarry = canCarry;
                }

                public String getCustomizedTripId() {
                    return customizedTripId;
                }

                public void setCustomizedTripId(String customizedTripId) {
                    this.customizedTripId = customizedTripId;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getModuleTypeId() {
                    return moduleTypeId;
                }

                public void setModuleTypeId(String moduleTypeId) {
                    this.moduleTypeId = moduleTypeId;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getDetailsId() {
                    return detailsId;
                }

                public void setDetailsId(String detailsId) {
                    this.detailsId = detailsId;
                }

                public String getHrefs() {
                    return hrefs;
                }

                public void setHrefs(String hrefs) {
                    this.hrefs = hrefs;
                }

                public String getPopular() {
                    return popular;
                }

                public void setPopular(String popular) {
                    this.popular = popular;
                }

                public String getEnglishTitle() {
                    return englishTitle;
                }

                public void setEnglishTitle(String englishTitle) {
                    this.englishTitle = englishTitle;
                }
            }
        }
    }
}
