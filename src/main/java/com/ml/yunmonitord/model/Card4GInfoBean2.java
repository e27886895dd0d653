package com.ml.yunmonitord.model;

/**
 * A 4G card's information and the card's kind.
 */
public class Card4GInfoBean2 extends GsonParcelable {
    private CardType cardType;

    public static final Creator<Card4GInfoBean2> CREATOR = new JsonCreator<>(Card4GInfoBean2.class);

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public enum CardType {
        TianjiOnlineCard, EastCard
    }
}
