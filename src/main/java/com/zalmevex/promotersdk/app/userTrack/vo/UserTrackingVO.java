package com.zalmevex.promotersdk.app.userTrack.vo;

import java.io.Serializable;

/**
 * One tracking entry of a UserTrackRequestVO; nothing reads its fields here.
 */
public class UserTrackingVO implements Serializable {
}
