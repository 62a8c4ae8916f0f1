package com.zalmevex.promotersdk.app.CustomerEngagement;

/**
 * Declares an empty public class with no fields or methods.
 */
public class LeadCaptureView {}
