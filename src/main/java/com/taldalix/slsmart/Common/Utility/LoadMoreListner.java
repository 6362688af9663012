/*
 * Single-method callback that hands an int position to its implementer.
 */
package com.taldalix.slsmart.Common.Utility;

public interface LoadMoreListner {
	void onLoadMore(int position);
}
