package com.tencent.lbsapi.model;

/**
 * Stand-in for the location SDK's batch of nearby places (the SDK is not available). The app asks
 * its own server for places, so the stand-in never sends one.
 */
public class QLBSPoiInfoBatch {
}
