/*
 * Maps the weather answer as a deep tree. It holds a list of DataBean, each with one ResultBean,
 * whose heWeather5 list holds entries made of a status, a basic city name and a daily_forecast
 * list. Each forecast day holds a date plus a CondBean with two text values and a TmpBean with min
 * and max. Reading one day's maximum takes
 * getData().get(i).getResult().getHeWeather5().get(j).getDaily_forecast().get(k).getTmp().getMax(),
 * and any step can be null. All leaf values are Strings.
 */
package com.galrovo.koreantourism.bean.customize;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Weather/weatherList: one forecast per city, in the HeWeather5 layout.
 */
public class WeatherBean extends BaseBean {

    /**
     * The top level is a list, not the single DataBean the other answers here use; check it for
     * null and emptiness before indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {

            private List<HeWeather5Bean> heWeather5;

            public List<HeWeather5Bean> getHeWeather5() {
                return heWeather5;
            }

            public void setHeWeather5(List<HeWeather5Bean> heWeather5) {
                this.heWeather5 = heWeather5;
            }

            public static class HeWeather5Bean {

                /**
                 * status is kept as text and nothing here reads it, so a caller must compare it
                 * itself before trusting the forecast beside it.
                 */
                private String status;
                /**
                 * One entry per forecast day in the order received; the getter returns this list
                 * itself.
                 */
                private List<Daily_forecastBean> daily_forecast;
                private BasicBean basic;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public List<Daily_forecastBean> getDaily_forecast() {
                    return daily_forecast;
                }

                public void setDaily_forecast(List<Daily_forecastBean> daily_forecast) {
                    this.daily_forecast = daily_forecast;
                }

                public BasicBean getBasic() {
                    return basic;
                }

                public void setBasic(BasicBean basic) {
                    this.basic = basic;
                }

                public static class BasicBean {

                    /**
                     * The city name is the only location field, so matching an entry to a trip
                     * city relies on this text.
                     */
                    private String city;

                    public String getCity() {
                        return city;
                    }

                    public void setCity(String city) {
                        this.city = city;
                    }
                }

                public static class Daily_forecastBean {

                    /**
                     * The date is raw text; comparing dates as strings gives calendar order only
                     * when all values share one zero-padded layout.
                     */
                    private String date;
                    private CondBean cond;
                    private TmpBean tmp;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public CondBean getCond() {
                        return cond;
                    }

                    public void setCond(CondBean cond) {
                        this.cond = cond;
                    }

                    public TmpBean getTmp() {
                        return tmp;
                    }

                    public void setTmp(TmpBean tmp) {
                        this.tmp = tmp;
                    }

                    public static class CondBean {

                        private String txt_d;
                        private String txt_n;

                        public String getTxt_d() {
                            return txt_d;
                        }

                        public void setTxt_d(String txt_d) {
                            this.txt_d = txt_d;
                        }

                        public String getTxt_n() {
                            return txt_n;
                        }

                        public void setTxt_n(String txt_n) {
                            this.txt_n = txt_n;
                        }
                    }

                    public static class TmpBean {

                        /**
                         * Temperatures are text, so a string comparison ranks "9" above "10";
                         * parse with Integer.parseInt before comparing, which throws on null.
                         */
                        private String min;
                        private String max;

                        public String getMin() {
                            return min;
                        }

                        public void setMin(String min) {
                            this.min = min;
                        }

                        public String getMax() {
                            return max;
                        }

                        public void setMax(String max) {
                            this.max = max;
                        }
                    }
                }
            }
        }
    }
}
