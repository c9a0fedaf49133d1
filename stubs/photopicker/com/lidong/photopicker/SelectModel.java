// Stands in for the lidong photopicker library: how many pictures the picker lets one choose.
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
