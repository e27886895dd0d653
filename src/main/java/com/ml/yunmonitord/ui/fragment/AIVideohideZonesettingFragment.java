package com.ml.yunmonitord.ui.fragment;

/**
 * Detection zone of video occlusion, opened by DeviceSetFragment2 with the channel's settings
 * (the object AIVideoHideFragment edits), as on a LAN device.
 */
public class AIVideohideZonesettingFragment extends VideohideZoneFragment<DeviceSetFragment2> {
}
