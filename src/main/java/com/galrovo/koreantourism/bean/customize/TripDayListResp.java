/*
 * Carries one response as a status envelope (code, message, success) around a DataBean payload.
 * The payload groups a single customized-trip record, a single trip summary and separate lists of
 * hotels, chartered cars and scenic spots. Every class here only stores and returns what its
 * setters were given; nothing parses, validates or links the parts. Callers reach the nested beans
 * through getData(), and any level can be null, since no object field is initialised.
 */
package com.galrovo.koreantourism.bean.customize;

import java.util.List;

/**
 * Object fields start null, code starts 0 and success false, so a new instance reports success
 * false and getData() null until its setters run.
 */
public class TripDayListResp {

    /**
     * code and success are separate fields; nothing here keeps them consistent, so checking one
     * tells the caller nothing about the other.
     */
    private int code;
    private DataBean data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean reference itself, so changes made through it show up in this
     * response; null when never set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The three lists hold separate bean types with no shared supertype, even though ten fields
     * (coverImg, title, cityName, englishTitle, sort, moduleTypeId, detailsId and the three
     * customized ids) appear in all three, so code treating them alike must handle each class on
     * its own.
     */
    public static class DataBean {

        /**
         * A single object, not a list, so the payload carries at most one CustomizedTripBean.
         */
        private CustomizedTripBean customizedTrip;
        private MyTripsBean myTrips;
        /**
         * The list getters return the stored list as is; null and empty are different states,
         * since no setter replaces null with an empty list.
         */
        private List<HotelsBean> hotels;
        private List<CharteredCarsBean> charteredCars;
        /**
         * Lists keep the order they were set in; nothing here sorts them by their sort field.
         */
        private List<ScenicSpotsBean> scenicSpots;

        public CustomizedTripBean getCustomizedTrip() {
            return customizedTrip;
        }

        public void setCustomizedTrip(CustomizedTripBean customizedTrip) {
            this.customizedTrip = customizedTrip;
        }

        public MyTripsBean getMyTrips() {
            return myTrips;
        }

        public void setMyTrips(MyTripsBean myTrips) {
            this.myTrips = myTrips;
        }

        public List<HotelsBean> getHotels() {
            return hotels;
        }

        public void setHotels(List<HotelsBean> hotels) {
            this.hotels = hotels;
        }

        public List<CharteredCarsBean> getCharteredCars() {
            return charteredCars;
        }

        public void setCharteredCars(List<CharteredCarsBean> charteredCars) {
            this.charteredCars = charteredCars;
        }

        public List<ScenicSpotsBean> getScenicSpots() {
            return scenicSpots;
        }

        public void setScenicSpots(List<ScenicSpotsBean> scenicSpots) {
            this.scenicSpots = scenicSpots;
        }

        /**
         * Describes one customized trip entry by city, coordinate, day and date; day and sort are
         * ints while tripDate and coordinate stay as text.
         */
        public static class CustomizedTripBean {

            private String cityId;
            /**
             * The coordinate text is stored as given; this class never splits it into numbers.
             */
            private String coordinate;
            private String customizedTripId;
            /**
             * An int, so an absent value reads as 0, the same as a real day 0.
             */
            private int day;
            /**
             * Held as plain text; nothing here checks it against MyTripsBean.id.
             */
            private String myTripsId;
            /**
             * Here sort is an int, whereas the hotel, car and scenic spot beans keep sort as a
             * String, so ordering across them needs a conversion: "10" sorts before "9" as text
             * but after it as a number.
             */
            private int sort;
            private String tripDate;
            private String cityName;
            private String scenicSpotId;

            public String getCoordinate() {
                return coordinate;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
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


            /**
             * Returns 0 when no sort was set, so such entries would come first in an ascending
             * numeric order.
             */
            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getMyTripsId() {
                return myTripsId;
            }

            public void setMyTripsId(String myTripsId) {
                this.myTripsId = myTripsId;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }
        }

        /**
         * Summarises the trip as a whole: cover image, date segment, day count, departure date,
         * level, city, title and user id, all stored without checks.
         */
        public static class MyTripsBean {

            private String coverImg;
            private String dateSegment;
            /**
             * day and level are ints that default to 0 when unset; departureDate and dateSegment
             * stay strings with no format enforced here.
             */
            private int day;
            private String departureDate;
            /**
             * The id is a String, so comparing two trips needs equals(), since == compares
             * references.
             */
            private String id;
            private int level;
            private String playCity;
            private String title;
            private String userId;

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getDateSegment() {
                return dateSegment;
            }

            public void setDateSegment(String dateSegment) {
                this.dateSegment = dateSegment;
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

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Hotel entry; besides the ten fields shared with the other two list beans it adds phref,
         * coordinate, href and popular, all as Strings.
         */
        public static class HotelsBean {

            private String phref;
            private String coordinate;
            private String coverImg;
            private String customizedScheduleId;
            private String customizedCityId;
            private String detailsId;
            /**
             * The three customized ids and detailsId are plain strings; no class here resolves
             * them to the CustomizedTripBean or MyTripsBean held in DataBean.
             */
            private String customizedTravelId;
            private String title;
            private String cityName;
            private String moduleTypeId;
            /**
             * Named href here but hrefs in ScenicSpotsBean, so code reading a link from both must
             * call getHref on hotels and getHrefs on scenic spots.
             */
            private String href;
            /**
             * popular is text, not a number or boolean, so comparisons on it are string
             * comparisons unless the caller converts it.
             */
            private String popular;
            private String englishTitle;
            /**
             * sort is a String: "10".compareTo("9") is negative, so text ordering puts 10 before
             * 9.
             */
            private String sort;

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

            public String getCustomizedCityId() {
                return customizedCityId;
            }

            public void setCustomizedCityId(String customizedCityId) {
                this.customizedCityId = customizedCityId;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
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

            public String getCustomizedTravelId() {
                return customizedTravelId;
            }

            public void setCustomizedTravelId(String customizedTravelId) {
                this.customizedTravelId = customizedTravelId;
            }

            public String getDetailsId() {
                return detailsId;
            }

            public void setDetailsId(String detailsId) {
                this.detailsId = detailsId;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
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

        /**
         * Chartered car entry; the only field it adds to the shared ten is canCarry, and it has no
         * coordinate, so no position can be read from it.
         */
        public static class CharteredCarsBean {

            /**
             * canCarry is a String, so any number it holds must be parsed by the caller before
             * arithmetic.
             */
            private String canCarry;
            private String coverImg;
            private String customizedScheduleId;
            private String customizedCityId;
            private String detailsId;
            private String customizedTravelId;
            private String title;
            private String cityName;
            private String moduleTypeId;
            private String englishTitle;
            /**
             * sort is a String here, as in the hotel and scenic spot beans.
             */
            private String sort;

            public String getCanCarry() {
                return canCarry;
            }

            public void setCanCarry(String canCarry) {
                this.canCarry = canCarry;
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

            public String getCustomizedCityId() {
                return customizedCityId;
            }

            public void setCustomizedCityId(String customizedCityId) {
                this.customizedCityId = customizedCityId;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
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

            public String getCustomizedTravelId() {
                return customizedTravelId;
            }

            public void setCustomizedTravelId(String customizedTravelId) {
                this.customizedTravelId = customizedTravelId;
            }

            public String getDetailsId() {
                return detailsId;
            }

            public void setDetailsId(String detailsId) {
                this.detailsId = detailsId;
            }


            public String getEnglishTitle() {
                return englishTitle;
            }

            public void setEnglishTitle(String englishTitle) {
                this.englishTitle = englishTitle;
            }
        }

        /**
         * Scenic spot entry; it adds coordinate, distance, hrefs, popular and phref to the ten
         * shared fields.
         */
        public static class ScenicSpotsBean {

            private String coordinate;
            /**
             * distance is stored as text with no unit or numeric form, so sorting by it needs
             * parsing first.
             */
            private String distance;
            private String englishTitle;
            /**
             * Despite the plural name it is a single String, not a list.
             */
            private String hrefs;
            private String popular;
            private String sort;
            private String title;
            private String coverImg;
            private String customizedScheduleId;
            private String customizedCityId;
            private String detailsId;
            private String customizedTravelId;
            private String cityName;
            private String moduleTypeId;
            private String phref;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            /**
             * phref here and in HotelsBean are fields of separate classes; setting one never
             * affects the other.
             */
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

            public String getCustomizedCityId() {
                return customizedCityId;
            }

            public void setCustomizedCityId(String customizedCityId) {
                this.customizedCityId = customizedCityId;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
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

            public String getCustomizedTravelId() {
                return customizedTravelId;
            }

            public void setCustomizedTravelId(String customizedTravelId) {
                this.customizedTravelId = customizedTravelId;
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

            /**
             * Like every setter in this file, it stores the value as given, null included, with no
             * trimming.
             */
            public void setEnglishTitle(String englishTitle) {
                this.englishTitle = englishTitle;
            }


        }
    }
}
