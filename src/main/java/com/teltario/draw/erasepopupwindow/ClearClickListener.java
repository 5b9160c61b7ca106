/*
 * Click handler for the clear button: it sets the popup's erase type to CLEAR and sends the mapped
 * size, -1, to every registered SizeListener in registration order.
 */
package com.teltario.draw.erasepopupwindow;

import android.view.View;

import com.teltario.draw.erasepopupwindow.ErasePopupWindow.EraseType;

import java.util.Iterator;

final class ClearClickListener implements View.OnClickListener{

	final ErasePopupWindow popup;
	ClearClickListener(ErasePopupWindow popup){
		this.popup = popup;
	}
	
	@Override
	public final void onClick(View v) {
		popup.eraseType = EraseType.CLEAR;
        Float size = (Float)popup.sizeByType.get(popup.eraseType);
        // A type with no entry in sizeByType notifies nobody.
        if(size!=null){
	        for(Iterator listenerIt = popup.listeners.iterator(); listenerIt.hasNext();){
	        	SizeListener l = (SizeListener) listenerIt.next();
	        	l.onSizeChanged(size);
	        }
        }
	}

}
