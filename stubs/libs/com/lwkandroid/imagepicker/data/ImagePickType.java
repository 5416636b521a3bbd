// Stand-in for lwkandroid ImagePicker 1.x (com.lwkandroid.imagepicker): how many images a pick returns.
package com.lwkandroid.imagepicker.data;

public enum ImagePickType {
    SINGLE
}
