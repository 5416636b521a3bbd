// Stand-in for lwkandroid ImagePicker 1.x (com.lwkandroid.imagepicker): the thumbnail drawer of the library's own grid; the system picker draws its own here.
package com.lwkandroid.imagepicker.utils;

public class GlideImagePickerDisplayer {
}
