/*
 * Holds a license block and a server block and moves them between Android components as one
 * Parcelable. The outer object writes each block with writeParcelable, and each block writes its
 * own strings. The license block also writes one main credential set and a list of per-channel
 * credential sets. Every nested class pairs writeToParcel with a protected Parcel constructor that
 * reads the same fields in the same order, and its CREATOR is how the platform rebuilds it. The
 * getters and setters only assign or return references and check nothing.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FourElementInfo implements Parcelable {

    /**
     * May be null. writeParcelable records a null, and readParcelable hands null back for it.
     */
    private LicenseInfoBean licenseInfo;

    private ServerInfoBean serverInfo;

    public LicenseInfoBean getLicenseInfo() {
        return licenseInfo;
    }

    public void setLicenseInfo(LicenseInfoBean licenseInfo) {
        this.licenseInfo = licenseInfo;
    }

    public ServerInfoBean getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(ServerInfoBean serverInfo) {
        this.serverInfo = serverInfo;
    }

    /**
     * The platform finds this public static field by the name CREATOR when it rebuilds an
     * instance. Here it calls the protected Parcel constructor.
     */
    public static final Creator<FourElementInfo> CREATOR = new Creator<FourElementInfo>() {
        @Override
        public FourElementInfo createFromParcel(Parcel source) {
            return new FourElementInfo(source);
        }

        @Override
        public FourElementInfo[] newArray(int size) {
            return new FourElementInfo[size];
        }
    };

    /**
     * Returns 0 because none of these classes put file descriptors in the parcel; the nested
     * classes do the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // licenseInfo is written first and serverInfo second, and the Parcel constructor reads
        // them in that order. Swapping one side alone would make reading fail or put each block in
        // the wrong field.
        dest.writeParcelable(this.licenseInfo, flags);
        dest.writeParcelable(this.serverInfo, flags);
    }

    /**
     * Leaves both blocks null until the setters are called.
     */
    public FourElementInfo() {
    }

    protected FourElementInfo(Parcel in) {
        // Each class loader lets readParcelable resolve the class name stored in the parcel and
        // reach that class's CREATOR.
        this.licenseInfo = in.readParcelable(LicenseInfoBean.class.getClassLoader());
        this.serverInfo = in.readParcelable(ServerInfoBean.class.getClassLoader());
    }

    /**
     * One main credential set plus zero or more per-channel credential sets, parceled as mainInfo
     * first and then the channel list.
     */
    public static class LicenseInfoBean implements Parcelable {

        private MainInfoBean mainInfo;
        /**
         * Stored by reference, so changes to the list the caller passed in also show up here.
         */
        private List<ChannelInfoBean> channelInfo;

        public MainInfoBean getMainInfo() {
            return mainInfo;
        }

        public void setMainInfo(MainInfoBean mainInfo) {
            this.mainInfo = mainInfo;
        }

        public List<ChannelInfoBean> getChannelInfo() {
            return channelInfo;
        }

        public void setChannelInfo(List<ChannelInfoBean> channelInfo) {
            this.channelInfo = channelInfo;
        }

        public static final Creator<LicenseInfoBean> CREATOR = new Creator<LicenseInfoBean>() {
            @Override
            public LicenseInfoBean createFromParcel(Parcel source) {
                return new LicenseInfoBean(source);
            }

            @Override
            public LicenseInfoBean[] newArray(int size) {
                return new LicenseInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public LicenseInfoBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.mainInfo, flags);
            // writeList stores each element as a tagged Parcelable with its class name. readList
            // in the constructor uses the ChannelInfoBean class loader to rebuild them.
            dest.writeList(this.channelInfo);
        }

        protected LicenseInfoBean(Parcel in) {
            this.mainInfo = in.readParcelable(MainInfoBean.class.getClassLoader());
            // A fresh list is created first because readList adds into the list it is given. This
            // means a read object always holds a non-null channelInfo.
            this.channelInfo = new ArrayList<ChannelInfoBean>();
            in.readList(this.channelInfo, ChannelInfoBean.class.getClassLoader());
        }

        /**
         * Five strings: sn, followed by the same four credential strings that ChannelInfoBean
         * carries.
         */
        public static class MainInfoBean implements Parcelable {

            private String sn;
            private String productKey;
            private String productSecret;
            private String deviceName;
            private String deviceSecret;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getProductKey() {
                return productKey;
            }

            public void setProductKey(String productKey) {
                this.productKey = productKey;
            }

            public String getProductSecret() {
                return productSecret;
            }

            public void setProductSecret(String productSecret) {
                this.productSecret = productSecret;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getDeviceSecret() {
                return deviceSecret;
            }

            public void setDeviceSecret(String deviceSecret) {
                this.deviceSecret = deviceSecret;
            }

            public static final Creator<MainInfoBean> CREATOR = new Creator<MainInfoBean>() {
                @Override
                public MainInfoBean createFromParcel(Parcel source) {
                    return new MainInfoBean(source);
                }

                @Override
                public MainInfoBean[] newArray(int size) {
                    return new MainInfoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The parcel carries exactly these five strings in this order. The Parcel
                // constructor below must read the same five in the same order, and null strings
                // come back as null.
                dest.writeString(this.sn);
                dest.writeString(this.productKey);
                dest.writeString(this.productSecret);
                dest.writeString(this.deviceName);
                dest.writeString(this.deviceSecret);
            }

            /**
             * Leaves all five strings null; the setters fill them one at a time.
             */
            public MainInfoBean() {
            }

            protected MainInfoBean(Parcel in) {
                this.sn = in.readString();
                this.productKey = in.readString();
                this.productSecret = in.readString();
                this.deviceName = in.readString();
                this.deviceSecret = in.readString();
            }
        }

        /**
         * Credential set for one channel, with a four-string parcel layout like MainInfoBean's credential strings.
         */
        public static class ChannelInfoBean implements Parcelable {

            private String productKey;
            private String productSecret;
            private String deviceName;
            private String deviceSecret;

            public String getProductKey() {
                return productKey;
            }

            public void setProductKey(String productKey) {
                this.productKey = productKey;
            }

            public String getProductSecret() {
                return productSecret;
            }

            public void setProductSecret(String productSecret) {
                this.productSecret = productSecret;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getDeviceSecret() {
                return deviceSecret;
            }

            public void setDeviceSecret(String deviceSecret) {
                this.deviceSecret = deviceSecret;
            }

            public static final Creator<ChannelInfoBean> CREATOR = new Creator<ChannelInfoBean>() {
                @Override
                public ChannelInfoBean createFromParcel(Parcel source) {
                    return new ChannelInfoBean(source);
                }

                @Override
                public ChannelInfoBean[] newArray(int size) {
                    return new ChannelInfoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as MainInfoBean without sn. Adding a field means adding it at the
                // same place here and in the constructor below.
                dest.writeString(this.productKey);
                dest.writeString(this.productSecret);
                dest.writeString(this.deviceName);
                dest.writeString(this.deviceSecret);
            }

            /**
             * All four strings start null. Null strings pass through the parcel and come back as
             * null.
             */
            public ChannelInfoBean() {
            }

            protected ChannelInfoBean(Parcel in) {
                // Reads the four strings in exactly the order writeToParcel wrote them.
                this.productKey = in.readString();
                this.productSecret = in.readString();
                this.deviceName = in.readString();
                this.deviceSecret = in.readString();
            }
        }
    }

    /**
     * Address and port of a server, both kept as strings. The port is not parsed or range-checked
     * anywhere in this class.
     */
    public static class ServerInfoBean implements Parcelable {

        private String address;
        private String port;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public static final Creator<ServerInfoBean> CREATOR = new Creator<ServerInfoBean>() {
            @Override
            public ServerInfoBean createFromParcel(Parcel source) {
                return new ServerInfoBean(source);
            }

            @Override
            public ServerInfoBean[] newArray(int size) {
                return new ServerInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // address is written before port, and the Parcel constructor reads them in that order.
            dest.writeString(this.address);
            dest.writeString(this.port);
        }

        public ServerInfoBean() {
        }

        protected ServerInfoBean(Parcel in) {
            this.address = in.readString();
            this.port = in.readString();
        }
    }
}
