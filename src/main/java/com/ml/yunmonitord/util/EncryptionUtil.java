package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.ParameterVerifyBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Signs app server requests.
 */
public class EncryptionUtil {

    /**
     * Puts the values in a random order: randomIndexString names that order (one base-36 digit per
     * value index), md5VerifyString is the MD5 (hex) of the values joined in it.
     */
    public static ParameterVerifyBean httParameterMd5(List<String> values) {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            order.add(i);
        }
        Collections.shuffle(order);
        StringBuilder index = new StringBuilder();
        StringBuilder text = new StringBuilder();
        for (int i : order) {
            index.append(Character.forDigit(i, 36));
            text.append(values.get(i));
        }
        ParameterVerifyBean bean = new ParameterVerifyBean();
        bean.randomIndexString = index.toString();
        bean.md5VerifyString = md5(text.toString());
        return bean;
    }

    private static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The MD5 of the bytes, as lower-case hex.
     */
    public static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
