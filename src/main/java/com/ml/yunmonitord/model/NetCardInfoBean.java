/*
 * Holds one network card's settings: default route, IP, netmask, MAC address, DHCP and automatic
 * DNS flags, two DNS servers, and HTTP, RTSP and RTMP ports. Each field has a plain setter and,
 * except RTSPPort, a getter. Nothing validates or converts values: strings stay exactly as given
 * and ints are 0 until set.
 */
package com.ml.yunmonitord.model;

/**
 * Network settings of one network card.
 */
public class NetCardInfoBean extends GsonParcelable {
    private String DefaultRoute;
    private String IP;
    /**
     * An int flag, not a boolean; this class does not check which numbers are allowed.
     */
    private int DHCP;
    private String Netmask;
    private String MacAddress;
    /**
     * Ports are plain ints with no range check, so a value outside 1 to 65535 passes through
     * unchanged.
     */
    private int HTTPPort;
    private int RTSPPort;
    private int RTMPPort;
    /**
     * Also an int flag with no check on its value.
     */
    private int AutoDNS;
    /**
     * The DNS servers are kept as text; their format is not checked here.
     */
    private String MainDNS;
    private String SubDNS;

    public static final Creator<NetCardInfoBean> CREATOR = new JsonCreator<>(NetCardInfoBean.class);

    public String getDefaultRoute() {
        return DefaultRoute;
    }

    public void setDefaultRoute(String DefaultRoute) {
        this.DefaultRoute = DefaultRoute;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public int getDHCP() {
        return DHCP;
    }

    public void setDHCP(int DHCP) {
        this.DHCP = DHCP;
    }

    public String getNetmask() {
        return Netmask;
    }

    public void setNetmask(String Netmask) {
        this.Netmask = Netmask;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String MacAddress) {
        this.MacAddress = MacAddress;
    }

    public int getHTTPPort() {
        return HTTPPort;
    }

    public void setHTTPPort(int HTTPPort) {
        this.HTTPPort = HTTPPort;
    }

    public void setRTSPPort(int RTSPPort) {
        this.RTSPPort = RTSPPort;
    }

    public int getRTMPPort() {
        return RTMPPort;
    }

    public void setRTMPPort(int RTMPPort) {
        this.RTMPPort = RTMPPort;
    }

    public int getAutoDNS() {
        return AutoDNS;
    }

    public void setAutoDNS(int AutoDNS) {
        this.AutoDNS = AutoDNS;
    }

    public String getMainDNS() {
        return MainDNS;
    }

    public void setMainDNS(String MainDNS) {
        this.MainDNS = MainDNS;
    }

    public String getSubDNS() {
        return SubDNS;
    }

    public void setSubDNS(String SubDNS) {
        this.SubDNS = SubDNS;
    }
}
