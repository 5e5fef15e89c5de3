package com.velralix.c;

public interface OnItemClickListener extends b_2 {
}
