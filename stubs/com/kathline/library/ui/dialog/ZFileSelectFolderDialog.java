/*
 * Stand-in for com.kathline.library, a file-query library that no registry serves: its folder
 * picker, which the archive screen declares but never opens.
 */
package com.kathline.library.ui.dialog;

import androidx.fragment.app.DialogFragment;

public class ZFileSelectFolderDialog extends DialogFragment {
}
