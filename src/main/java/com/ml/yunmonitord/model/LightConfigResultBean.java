package com.ml.yunmonitord.model;

import java.util.List;

/**
 * A device's light and day/night settings.
 */
public class LightConfigResultBean extends GsonParcelable {
    private int SupportTWDR;
    private List<String> SupportLights;
    private String LightType;
    private int IcrLightMode;
    private int IcrLightAue;
    private DayNightMode DayNightMode;

    public static final Creator<LightConfigResultBean> CREATOR = new JsonCreator<>(LightConfigResultBean.class);

    public void setSupportTWDR(int SupportTWDR) {
        this.SupportTWDR = SupportTWDR;
    }

    public void setSupportLights(List<String> SupportLights) {
        this.SupportLights = SupportLights;
    }

    public void setLightType(String LightType) {
        this.LightType = LightType;
    }

    public void setIcrLightMode(int IcrLightMode) {
        this.IcrLightMode = IcrLightMode;
    }

    public void setIcrLightAue(int IcrLightAue) {
        this.IcrLightAue = IcrLightAue;
    }

    public void setDayNightMode(DayNightMode DayNightMode) {
        this.DayNightMode = DayNightMode;
    }

    public static class DayNightMode {
        private int DayNightMode;
        private int Delay;
        private int NightToDayThreshold;
        private int DayToNightThreshold;

        public void setDayNightMode(int DayNightMode) {
            this.DayNightMode = DayNightMode;
        }

        public void setDelay(int Delay) {
            this.Delay = Delay;
        }

        public void setNightToDayThreshold(int NightToDayThreshold) {
            this.NightToDayThreshold = NightToDayThreshold;
        }

        public void setDayToNightThreshold(int DayToNightThreshold) {
            this.DayToNightThreshold = DayToNightThreshold;
        }
    }
}
