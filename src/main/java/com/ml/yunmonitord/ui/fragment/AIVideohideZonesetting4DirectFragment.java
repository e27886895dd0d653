package com.ml.yunmonitord.ui.fragment;

/**
 * Detection zone of video occlusion, opened by AIVideoHide4DirectFragment through the parent
 * with the channel's settings.
 */
public class AIVideohideZonesetting4DirectFragment extends VideohideZoneFragment<DeviceAI4DirectFragment> {
}
