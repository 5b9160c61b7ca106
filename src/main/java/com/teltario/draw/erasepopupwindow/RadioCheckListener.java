/*
 * Radio group handler that maps the checked button id to an erase type on the popup and then sends
 * that type's size from sizeByType to each registered SizeListener.
 */
package com.teltario.draw.erasepopupwindow;

import android.widget.RadioGroup;

import com.teltario.draw.erasepopupwindow.ErasePopupWindow.EraseType;

import java.util.Iterator;

final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener{


	final ErasePopupWindow popup;
	
	RadioCheckListener(ErasePopupWindow popup){
		this.popup = popup;
	}
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside these three cases keeps the previous eraseType, and that type's size is
        // still sent.
        switch (checkedId) {
        case com.teltario.instantpage.R.id.eraseRadioButton1:
        	popup.eraseType = EraseType.TYPE1;
            break;
        case com.teltario.instantpage.R.id.eraseRadioButton2:
        	popup.eraseType = EraseType.TYPE2;
            break;
        case com.teltario.instantpage.R.id.eraseRadioButton3:
        	popup.eraseType = EraseType.TYPE3;
            break;
        }
        Float size = (Float)popup.sizeByType.get(popup.eraseType);
        // Null only for a type missing from the table, in which case nobody is notified.
        if(size!=null){
	        for(Iterator listenerIt = popup.listeners.iterator(); listenerIt.hasNext();){
	        	SizeListener l = (SizeListener) listenerIt.next();
	        	l.onSizeChanged(size);
	        }
        }
    }

}
