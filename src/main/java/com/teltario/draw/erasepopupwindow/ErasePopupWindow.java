/*
 * Popup window offering three eraser sizes and a clear option. The constructor inflates the
 * layout, sizes the window from dimension resources, and wires a RadioCheckListener to the radio
 * group and a ClearClickListener to the clear button. Both listeners write eraseType and send the
 * size from the static sizeByType table to the listeners registered through addListener.
 * setEraseType updates the field and the checked button from code.
 */
package com.teltario.draw.erasepopupwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teltario.draw.exception.InstantPageLayouts;
import com.teltario.instantpage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ErasePopupWindow extends PopupWindow {
	private View mRootView;
	private Context mContext;

	private RadioGroup radioGroup;
	private RadioButton radioButton1;
	private	RadioButton radioButton2;
	private RadioButton radioButton3;	
	private RadioButton clearRadioButton;

	/**
	 * Static, so every popup instance shares one table; its values are boxed Floats, which
	 * findTypeByValue and the listeners unbox.
	 */
	static HashMap sizeByType;
	EraseType eraseType = EraseType.TYPE2;
	List listeners;

	static{
		sizeByType = new HashMap();
		sizeByType.put(EraseType.TYPE1, 10f);
		sizeByType.put(EraseType.TYPE2, 20f);
		sizeByType.put(EraseType.TYPE3, 30f);
		sizeByType.put(EraseType.CLEAR, -1f);		
	}
	
	/**
	 * Reverse lookup of the size table: 20f gives TYPE2, -1f gives CLEAR, and 15f, held by no
	 * entry, gives null. containsValue boxes the argument and compares with Float.equals, while
	 * the loop compares with ==, and both agree for these values.
	 */
	public final static EraseType findTypeByValue(float deciredSize){
		if(sizeByType.containsValue(deciredSize)){
			for(Iterator it = sizeByType.entrySet().iterator(); it.hasNext();){
				Map.Entry m = (Map.Entry)it.next(); 
				if(((Float) m.getValue()).floatValue() == deciredSize){
					return (EraseType) m.getKey();
				}
			}
		}
		return null;
	}
	
    public ErasePopupWindow(Context ctx) {
        super(ctx);
        mContext = ctx;
        listeners = new ArrayList();
        mRootView = InstantPageLayouts.inflateLayout(mContext, R.layout.gb_erase_popupwindow);
        setContentView(mRootView);
        
        int width = InstantPageLayouts.loadResources(mContext).getDimensionPixelSize(R.dimen.gb_erasepopupwindow_width);
        int height = InstantPageLayouts.loadResources(mContext).getDimensionPixelSize(R.dimen.gb_erasepopupwindow_height);
        
        setWidth(width);
        setHeight(height);
        
		radioGroup = (RadioGroup)mRootView.findViewById(R.id.eraseRadioGroup);
		radioButton1= (RadioButton)mRootView.findViewById(R.id.eraseRadioButton1);
		radioButton2 = (RadioButton)mRootView.findViewById(R.id.eraseRadioButton2);
		radioButton3 = (RadioButton)mRootView.findViewById(R.id.eraseRadioButton3);		
		clearRadioButton  = (RadioButton)mRootView.findViewById(R.id.eraseRadioButtonClear);		
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
        clearRadioButton.setOnClickListener(new ClearClickListener(this));
    }
    
    public final void setEraseType(EraseType type){
    	eraseType = type;
    	// A null type makes this switch throw NullPointerException.
    	switch(type){
    	case TYPE1:
    		radioButton1.setChecked(true);
    		break;
    	case TYPE2:
    		radioButton2.setChecked(true);
    		break;
    	case TYPE3:
    		radioButton3.setChecked(true);
    		break;
    	case CLEAR:
    		clearRadioButton.setChecked(true);
    		break;
    	}
    }
    
    public final void addListener(SizeListener l){
    	// Listeners are kept in order and duplicates are allowed, so a listener added twice is
    	// told twice.
    	listeners.add(l);
    }

    public enum EraseType {
    	TYPE1,TYPE2,TYPE3, CLEAR
    }
}
