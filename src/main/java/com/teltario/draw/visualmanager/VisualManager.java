/*
 * Maps each Shape to the BaseBrush renderer that draws it, creating renderers on demand and
 * caching them in two tiers. The strong tier is an access-ordered LinkedHashMap capped at 20
 * entries; overflow spills into a soft-reference map whose referents the garbage collector may
 * clear. Selection events become Tool states queued on the DoodleViewHost, and touch events go to
 * the shape's renderer. Clearing the selection prunes both caches down to the shapes the input
 * handler still holds.
 */
package com.teltario.draw.visualmanager;

import android.content.Context;
import android.view.MotionEvent;

import com.teltario.draw.brush.BaseBrush;
import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.doodleview.tool.CacheTool;
import com.teltario.draw.doodleview.tool.Tool;
import com.teltario.draw.input.SelectionObserver;
import com.teltario.draw.input.TouchInterceptor;
import com.teltario.draw.shape.Shape;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VisualManager
  implements SelectionObserver, TouchInterceptor, VisualProvider
{
  protected Context mContext;
  /**
   * Shape to SoftReference of BaseBrush. Entries arrive here when evicted from visualCache and are
   * copied back on lookup.
   */
  HashMap softVisualCache;
  /**
   * Shape to BaseBrush, access-ordered, holding at most 20 entries before the eldest spills into
   * softVisualCache.
   */
  HashMap visualCache;
  private DoodleViewHost doodleView;
  
  public VisualManager(Context paramContext, DoodleViewHost paramDoodleViewHost)
  {
    this.mContext = paramContext;
    this.doodleView = paramDoodleViewHost;
    // Access-ordered cache; visuals evicted from it move to the soft-reference cache
    this.visualCache = new LinkedHashMap(20, 1F, true)
    {
      protected boolean removeEldestEntry(Map.Entry paramEntry)
      {
        boolean bool;
        // The map calls this after each put, so the size passes 20 only on the 21st entry. For
        // example, adding a 21st shape moves the least recently used renderer into the soft cache
        // and returns true, which drops it here.
        if (VisualManager.this.visualCache.size() > 20)
        {
          paramEntry.getValue();
          VisualManager.this.softVisualCache.put(paramEntry.getKey(), new SoftReference(paramEntry.getValue()));
          bool = true;
        }
        else
        {
          bool = false;
        }
        return bool;
      }
    };
    // Also access-ordered but with no eviction rule, so it grows until onSelectionCleared prunes
    // it or a cleared reference is found on lookup.
    this.softVisualCache = new LinkedHashMap(20, 1F, true);
  }
  
  /**
   * Queues a brush state for each added shape; when the flag is true the queued tools are
   * disabled.
   */
  public final void onShapesAdded(List paramList, boolean paramBoolean)
  {
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      // obtainVisual may create and cache a renderer here, so adding shapes also fills the cache.
      Tool localTool = obtainVisual((Shape)localIterator.next()).createBrushState();
      localTool.setEnabled(!paramBoolean);
      this.doodleView.enqueueDraw(localTool);
    }
  }
  
  /**
   * Returns false when there is no shape or no renderer; otherwise it returns the renderer's own
   * touch result.
   */
  public final boolean onTouch(MotionEvent paramMotionEvent, Shape paramShape)
  {
    boolean bool = false;
    if (paramShape != null)
    {
      BaseBrush localBaseBrush = obtainVisual(paramShape);
      if (localBaseBrush != null) {
        bool = localBaseBrush.onTouchEvent(paramMotionEvent);
      }
    }
    return bool;
  }
  
  /**
   * Queues each removed shape's draw state, disabled when the flag is true, then refreshes the
   * shape's place in the strong cache.
   */
  public final void onShapesRemoved(List paramList, boolean paramBoolean)
  {
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      Shape localShape = (Shape)localIterator.next();
      Tool localTool = obtainVisual(localShape).createDrawState();
      if (localTool != null)
      {
        localTool.setEnabled(!paramBoolean);
        this.doodleView.enqueueDraw(localTool);
      }
      if (localShape != null)
      {
        // Re-inserting puts the renderer at the most recently used end, so it is the last
        // candidate for eviction.
        BaseBrush localBaseBrush = (BaseBrush)this.visualCache.get(localShape);
        if (localBaseBrush != null)
        {
          this.visualCache.remove(localShape);
          this.visualCache.put(localShape, localBaseBrush);
        }
      }
    }
  }
  
  /**
   * Queues a CacheTool built from the host's base canvas, input handler and visual manager. It
   * then drops every cached renderer, strong or soft, whose shape the input handler no longer
   * lists.
   */
  public final void onSelectionCleared()
  {
    Tool localTool = new CacheTool(this.doodleView.getBaseCanvas(), this.doodleView.getInputHandler(), this.doodleView.getVisualManager());
    this.doodleView.enqueueDraw(localTool);
    // Membership is checked against a copy of the current shapes. Stale keys are collected first
    // and removed afterwards, because removing while iterating a keySet would throw
    // ConcurrentModificationException.
    List currentShapes = new ArrayList(this.doodleView.getInputHandler().getShapes());
    List staleShapes = new ArrayList();
    Iterator localIterator = this.visualCache.keySet().iterator();
    while (localIterator.hasNext())
    {
      Shape localShape = (Shape)localIterator.next();
      if (!currentShapes.contains(localShape)) {
        staleShapes.add(localShape);
      }
    }
    localIterator = staleShapes.iterator();
    while (localIterator.hasNext()) {
      this.visualCache.remove(localIterator.next());
    }
    // The same list is reused for the soft-cache pass.
    staleShapes.clear();
    localIterator = this.softVisualCache.keySet().iterator();
    while (localIterator.hasNext())
    {
      Shape localShape = (Shape)localIterator.next();
      if (!currentShapes.contains(localShape)) {
        staleShapes.add(localShape);
      }
    }
    localIterator = staleShapes.iterator();
    while (localIterator.hasNext()) {
      this.softVisualCache.remove(localIterator.next());
    }
  }
  
  /**
   * Lookup order is the strong cache, then the soft cache, then a new renderer; a null shape gives
   * null.
   */
  public final BaseBrush obtainVisual(Shape paramShape)
  {
    BaseBrush localBaseBrush;
    if (paramShape == null)
    {
      localBaseBrush = null;
    }
    else
    {
      localBaseBrush = (BaseBrush)this.visualCache.get(paramShape);
      if (localBaseBrush != null)
      {
        // Re-inserting makes this the most recently used entry.
        this.visualCache.remove(paramShape);
        this.visualCache.put(paramShape, localBaseBrush);
      }
      else
      {
        SoftReference localSoftReference = (SoftReference)this.softVisualCache.get(paramShape);
        if (localSoftReference != null)
        {
          // The referent may already have been collected. A live one is promoted back to the
          // strong cache, which can spill that cache's eldest entry into the soft cache; the soft
          // entry stays in place.
          localBaseBrush = (BaseBrush)localSoftReference.get();
          if (localBaseBrush != null)
          {
            this.visualCache.put(paramShape, localBaseBrush);
            return localBaseBrush;
          }
          // A cleared reference is dropped so the next lookup goes straight to creation.
          this.softVisualCache.remove(paramShape);
        }
        // A new renderer is registered as a listener on its shape and initialised before it is
        // cached, so no caller sees it uninitialised.
        localBaseBrush = paramShape.createRenderer(this.mContext, this.doodleView);
        paramShape.addListener(localBaseBrush);
        localBaseBrush.init();
        this.visualCache.put(paramShape, localBaseBrush);
      }
    }
    return localBaseBrush;
  }
}
