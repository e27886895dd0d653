package com.ml.yunmonitord.ui.fragment;

/**
 * The earlier name of the Devices tab; the tab is DeviceListFragment2.
 */
public class DeviceListFragment extends DeviceListFragment2 {
}
