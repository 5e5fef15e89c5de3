package com.velralix.c;

import android.view.View;

public interface b_2 {

	void onItemClick(View view, int position);
}
