// Stand-in for the xUtils database helper's DbException.
package com.a.a.d;

public class b_2 extends Exception {

	public b_2(String message) {
		super(message);
	}

	public b_2(Throwable cause) {
		super(cause);
	}
}
