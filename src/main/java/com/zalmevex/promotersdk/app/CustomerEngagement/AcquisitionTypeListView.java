/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement;

public class AcquisitionTypeListView {}
