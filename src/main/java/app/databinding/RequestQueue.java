/*
 * One class with four constructors, recorded in variant: 0 and 1 hold screen views, 2 wires a
 * chain of providers from a z80 component, and 3 builds a request queue. For variant 3, add
 * numbers a request, records it, notifies listeners and places it on the cache queue. start
 * launches a cache thread that gets both queues and four network threads that take from the second
 * queue. start, add and notifyListeners cast the Object fields to these queue roles, so they need
 * a variant 3 instance.
 */
package app.databinding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.view.CustomeTextViewBold;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewMedium;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.ab0;
import app.ads.ax1;
import app.ads.bx1;
import app.ads.gx1;
import app.ads.hx1;
import app.ads.in1;
import app.ads.jc0;
import app.ads.ln1;
import app.ads.q01;
import app.ads.q11;
import app.ads.r01;
import app.ads.sj0;
import app.ads.sn1;
import app.ads.vw1;
import app.ads.w90;
import app.ads.ww1;
import app.ads.ym0;
import app.ads.z80;

public final class RequestQueue {
  public final int variant;

  public final Object rootView;

  public final Object contentEditor;

  public final Object emptyView;

  public final Object layoutContent;

  public Object fontList;

  public final Object layoutBottomButton;

  public final Object progressBar;

  public final Object previewLayout;

  public final Object toolbar;

  public final Object txtLayoutTitle;

  public final Object noResultAvailbleText;

  public RequestQueue(RelativeLayout rootView, LinearLayout contentEditor, RelativeLayout emptyView,
      FrameLayout layoutContent, RecyclerView fontList, RelativeLayout layoutBottomButton,
      ProgressBar progressBar, RelativeLayout previewLayout, RelativeLayout toolbar,
      CustomeTextViewMedium txtLayoutTitle, CustomeTextViewBold noResultAvailbleText) {
    variant = 0;
    this.rootView = rootView;
    this.contentEditor = contentEditor;
    this.emptyView = emptyView;
    this.layoutContent = layoutContent;
    this.fontList = fontList;
    this.layoutBottomButton = layoutBottomButton;
    this.progressBar = progressBar;
    this.previewLayout = previewLayout;
    this.toolbar = toolbar;
    this.txtLayoutTitle = txtLayoutTitle;
    this.noResultAvailbleText = noResultAvailbleText;
  }

  // Stops any running dispatcher threads and starts fresh ones.
  public void start() {
    // fontList holds the cache thread and layoutContent the network threads; old threads get t set
    // and are interrupted before replacements start.
    ww1 cacheDispatcher = (ww1) this.fontList;
    if (cacheDispatcher != null) {
      cacheDispatcher.t = true;
      cacheDispatcher.interrupt();
    }
    bx1[] dispatchers = (bx1[]) this.layoutContent;
    int i = 0;
    // The count of 4 matches the bx1[4] array from the variant 3 constructor; empty slots on a
    // first call are skipped.
    for (int index = 0; index < 4; index++) {
      bx1 dispatcher = dispatchers[index];
      if (dispatcher != null) {
        dispatcher.t = true;
        dispatcher.interrupt();
      }
    }
    // The cache thread receives the cache from toolbar and the delivery from noResultAvailbleText.
    Thread thread = new ww1((PriorityBlockingQueue) layoutBottomButton,
        (PriorityBlockingQueue) this.previewLayout, (vw1) toolbar, (jc0) noResultAvailbleText);
    this.fontList = thread;
    thread.start();
    // i is still 0 here, so all four slots get new threads on the shared network queue.
    for (; i < 4; i++) {
      bx1 dispatcher = new bx1((PriorityBlockingQueue) this.previewLayout, (ax1) contentEditor,
          (vw1) toolbar, (jc0) noResultAvailbleText);
      ((bx1[]) this.layoutContent)[i] = dispatcher;
      dispatcher.start();
    }
  }

  public <T> gx1<T> add(gx1<T> request) {
    request.x = this;
    // Locking the set keeps concurrent adds from corrupting the HashSet.
    synchronized ((Set) emptyView) {
      ((Set) emptyView).add(request);
    }
    // The shared counter starts at 0, so the first request gets 1, the next 2.
    request.w = ((AtomicInteger) rootView).incrementAndGet();
    request.b("add-to-queue");
    // Listeners hear event 0 before the request reaches the cache queue.
    notifyListeners(request, 0);
    ((PriorityBlockingQueue) layoutBottomButton).add(request);
    return request;
  }

  public RequestQueue(RelativeLayout rootView, RelativeLayout emptyView, FrameLayout layoutContent,
      RecyclerView fontList, CustomeTextViewMedium txtLayoutTitle,
      RelativeLayout layoutBottomButton, RelativeLayout previewLayout, RelativeLayout toolbar,
      LinearLayout contentEditor, RelativeLayout progressLayout,
      CustomeTextViewBold noResultAvailbleText) {
    variant = 1;
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutContent = layoutContent;
    this.fontList = fontList;
    this.txtLayoutTitle = txtLayoutTitle;
    this.layoutBottomButton = layoutBottomButton;
    this.previewLayout = previewLayout;
    this.toolbar = toolbar;
    this.contentEditor = contentEditor;
    this.progressBar = progressLayout;
    this.noResultAvailbleText = noResultAvailbleText;
  }

  /**
   * Later providers take earlier ones as inputs, so this order matters: toolbar feeds the first
   * loader, whose result feeds firstResult, and progressBar feeds the second loader and
   * secondResult the same way. The trailing integers are passed through unchanged.
   */
  public RequestQueue(z80 component, Context context, String value) {
    this.variant = 2;
    emptyView = this;
    this.rootView = component;
    // A null context or value throws NullPointerException with this message before its provider is
    // built.
    Objects.requireNonNull(context, "instance cannot be null");
    layoutBottomButton = new ln1<>(context);
    Objects.requireNonNull(value, "instance cannot be null");
    previewLayout = new ln1<>(value);
    this.toolbar = new r01((sn1) layoutBottomButton, component.t0, component.u0);
    w90 wrapped = new w90(component.t0, 23);
    Object marker = in1.c;
    // Each stored provider that is not already an in1 is wrapped in one; the same test recurs
    // below.
    this.contentEditor = (Object) wrapped instanceof in1 ? wrapped : new in1<>(wrapped);
    ab0 defaultFactory = q11.a;
    ym0 firstLoader = new ym0((sn1) layoutBottomButton, component.q, component.O, (sn1) this.toolbar,
        (sn1) this.contentEditor, defaultFactory, 6);
    layoutContent = (Object) firstLoader instanceof in1 ? firstLoader : new in1<>(firstLoader);
    sn1 firstResult = new ym0(component.O, (sn1) layoutBottomButton, (sn1) previewLayout,
        (sn1) layoutContent, (sn1) this.contentEditor, component.j, 7);
    fontList = !(firstResult instanceof in1) ? new in1<>(firstResult) : firstResult;
    progressBar = new q01((sn1) layoutBottomButton, component.t0, component.u0);
    ym0 secondLoader = new ym0((sn1) layoutBottomButton, component.q, component.O, (sn1) progressBar,
        (sn1) this.contentEditor, defaultFactory, 8);
    txtLayoutTitle = (Object) secondLoader instanceof in1 ? secondLoader : new in1<>(secondLoader);
    sn1 secondResult = new sj0(component.O, (sn1) layoutBottomButton, (sn1) previewLayout,
        (sn1) txtLayoutTitle, (sn1) this.contentEditor, 13);
    noResultAvailbleText = !(secondResult instanceof in1) ? new in1<>(secondResult) : secondResult;
  }

  public RequestQueue(vw1 cache, ax1 network, int poolSize) {
    variant = 3;
    // The delivery object is built around a Handler on the main looper.
    jc0 delivery = new jc0(new Handler(Looper.getMainLooper()));
    rootView = new AtomicInteger();
    emptyView = new HashSet<>();
    layoutBottomButton = new PriorityBlockingQueue<>();
    this.previewLayout = new PriorityBlockingQueue<>();
    progressBar = new ArrayList<>();
    txtLayoutTitle = new ArrayList<>();
    this.toolbar = cache;
    this.contentEditor = network;
    // Empty until start fills the four slots.
    layoutContent = new bx1[4];
    noResultAvailbleText = delivery;
  }

  /**
   * Calls zza on each listener while holding the list's lock; neither the request nor the event is
   * passed on.
   */
  public void notifyListeners(gx1<?> request, int event) {
    synchronized ((List) txtLayoutTitle) {
      for (hx1 listener : (List<hx1>) txtLayoutTitle) {
        listener.zza();
      }
      return;
    }
  }
}
