package com.ml.yunmonitord.ui.fragment;

/**
 * Person detection zones of a cloud recorder's channel, opened by DeviceSetFragment2 over
 * AIPersonSet4NVRFragment with the channel's person settings; the same screen as the camera's.
 */
public class AIPersonZonesetting4NVRFragment extends AIPersonZonesettingFragment {
}
