package com.cynotor.android.utils;

import com.cynotor.android.rest.model.Block;

import java.util.Comparator;

/**
 * Compares Blocks by their start time, earliest first
 */
class BlockStartTimeComparator implements Comparator<Block> {

    @Override
    public int compare(Block b1, Block b2) {
        // Start strings are compared by their TimeUtils.parseTime value, not by text.
        return TimeUtils.parseTime(b1.getStart()) > TimeUtils.parseTime(b2.getStart()) ? 1 : -1;
    }
}
