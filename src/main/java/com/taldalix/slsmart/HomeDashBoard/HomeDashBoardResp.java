package com.taldalix.slsmart.HomeDashBoard;

/**
 * Declares no fields, so instances carry no data at all.
 */
public class HomeDashBoardResp {
}
