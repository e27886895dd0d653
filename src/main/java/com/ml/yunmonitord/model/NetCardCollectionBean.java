/*
 * Lists a device's network cards, each giving an interface name and a description; the list is
 * kept as given and may be null or empty.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * The network cards a device offers.
 */
public class NetCardCollectionBean extends GsonParcelable {
    /**
     * setNetCards stores the caller's list itself, so later changes to that list show here.
     */
    private List<NetCardsBean> NetCards;

    public static final Creator<NetCardCollectionBean> CREATOR = new JsonCreator<>(NetCardCollectionBean.class);

    public List<NetCardsBean> getNetCards() {
        return NetCards;
    }

    public void setNetCards(List<NetCardsBean> NetCards) {
        this.NetCards = NetCards;
    }

    public static class NetCardsBean {
        private String IfName;
        private String Describe;

        public String getIfName() {
            return IfName;
        }

        public void setIfName(String IfName) {
            this.IfName = IfName;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }
    }
}
