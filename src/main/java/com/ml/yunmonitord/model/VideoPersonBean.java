package com.ml.yunmonitord.model;

import java.util.List;

/**
 * Humanoid detection settings, as the device sends them.
 */
public class VideoPersonBean extends GsonParcelable {
    private DataDTO Data;

    public static final Creator<VideoPersonBean> CREATOR = new JsonCreator<>(VideoPersonBean.class);

    public DataDTO getData() {
        return Data;
    }

    public static class DataDTO {
        private Integer Enable;
        private Integer Sensitivity;
        private List<DetectParamDTO> DetectParam;

        public Integer getEnable() {
            return Enable;
        }

        public void setEnable(Integer Enable) {
            this.Enable = Enable;
        }

        public Integer getSensitivity() {
            return Sensitivity;
        }

        public void setSensitivity(Integer Sensitivity) {
            this.Sensitivity = Sensitivity;
        }

        public List<DetectParamDTO> getDetectParam() {
            return DetectParam;
        }

        public void setDetectParam(List<DetectParamDTO> DetectParam) {
            this.DetectParam = DetectParam;
        }

        /**
         * A detection zone: its corners on the 704 x 576 frame.
         */
        public static class DetectParamDTO {
            private List<List<Integer>> CounterPoint;

            public List<List<Integer>> getCounterPoint() {
                return CounterPoint;
            }

            public void setCounterPoint(List<List<Integer>> CounterPoint) {
                this.CounterPoint = CounterPoint;
            }
        }
    }
}
