/*
 * Produces random sample data for screens and tests: booleans, floats, single Chinese characters
 * and strings of them, UUID strings and avatar image addresses, plus fixed video, HTML and
 * Markdown samples. Everything sits on one Kotlin singleton, so all callers share the same avatar
 * list and the same default Random source, and no setup or call order is needed. The generators
 * are independent of each other except two: fakerCStr is built by repeating fakerCChar, and
 * fakerImage draws from fakerImageList. The HTML and Markdown constants carry the same article in
 * two markups.
 */
package com.galtelor.onlinecourse.util

import java.io.UnsupportedEncodingException
import java.util.UUID
import kotlin.math.abs
import kotlin.random.Random

/**
 * One shared instance holds the sample constants and the generator functions, so every caller
 * reads and mutates the same fakerImageList.
 */
object DataFaker {

    /**
     * This is a public, mutable ArrayList of ten avatar addresses, and fakerImage draws from
     * whatever it holds at call time. A caller that adds or removes entries changes what
     * fakerImage can return for every other caller. The list is typed as ArrayList rather than
     * List, which is what makes it open to mutation from outside.
     */
    val fakerImageList: ArrayList<String> = arrayListOf(
        "https://avatars.example/avatar/user-01.png",
        "https://avatars.example/avatar/user-02.png",
        "https://avatars.example/avatar/user-02.png",
        "https://avatars.example/avatar/user-03.png",
        "https://avatars.example/avatar/user-04.png",
        "https://avatars.example/avatar/user-05.png",
        "https://avatars.example/avatar/user-06.png",
        "https://avatars.example/avatar/user-07.png",
        "https://avatars.example/avatar/user-08.png",
        "https://avatars.example/avatar/user-09.png",
    )

    /**
     * This is one fixed remote MP4 address, returned as is every time, for places that need a
     * playable video source.
     */
    val testUrl = "http://domhttp.kksmg.com/2018/05/23/ocj_800k_037c50e5c82010c7c57c9f1935462f9c.mp4"

    /**
     * The HTML sample is a Kotlin raw string with no trimIndent, so it keeps the leading newline
     * after the opening quotes and every character verbatim. It holds headings, lists,
     * blockquotes, an image, links and pre/code blocks. It contains no dollar sign, so no string
     * template is expanded inside it.
     */
    val testHtml = """
<p><em>Instrumentation*源码阅读方法可参考：<a href="https://www.jianshu.com/p/45e14b08f8fe">Android源码阅读技巧</a></em></p>
<blockquote>
  <p>SDK版本名称:  Pie <br> API Level:  28</p>
</blockquote>
<h2>一、源码调用时序图</h2>
<p><img src="https://upload-images.jianshu.io/upload_images/6544890-0d9a9591650aad23.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240" alt="View#invalidate时序图.jpg"></p>
<h2>二、流程总结</h2>
<p>View刷新是使用的注册监听机制接收底层刷新信号<strong>被动刷新</strong>的。<br>相关方法在<strong><code>Choreographer.java(编舞)</code></strong>内部类<strong><code>FrameDisplayEventReceiver</code></strong>中：</p>
<ul>
<li>注册监听：<code>void scheduleVsyncLocked()</code></li>
<li>接收信号：<code>void onVsync(long timestampNanos, int builtInDisplayId, int frame)</code></li>
</ul>
<p>而在<strong><code>ViewRootImpl.java</code></strong>中对应方法为：</p>
<ul>
<li>注册监听：<code>void scheduleTraversals()</code></li>
<li>接收信号：<code> void performTraversals()</code></li>
</ul>
<p>只有当app 主动注册一个信号监听后，才能接收到下一个屏幕刷新信号。只有当View 发起了刷新请求时，app 才会去注册监听下一个屏幕刷新信号。在view层的相关方法如下：</p>
<ul>
<li>主动刷新：<code>invalidate() </code>包括<code>postInvalidate、postInvalidateDelayed</code>等</li>
<li>接收到信号后根据情况会调用<code>onMeasure</code>、<code>onLayout</code>、<code>onDraw</code></li>
</ul>
<h2>三、相关文章：</h2>
<ul>
<li><a href="https://www.jianshu.com/p/0d00cb85fdf3">Android 屏幕刷新机制</a></li>
</ul>
<h2>四、流程记录</h2>
<blockquote>
  <ul>
    <li>代码跟踪记录，只保留了关键代码，其余代码用<code>...</code>替代。</li>
    <li>java类名可点击，将跳转到Android社区的sdk源代码文件。</li>
    <li>跟踪记录的意义在于，在需要研究流程中某个环节细节问题时，可以快速定位。</li>
  </ul>
</blockquote>
<h4>1. <a href="https://www.androidos.net.cn/android/9.0.0_r8/xref/frameworks/base/core/java/android/view/View.java">android.view.View.java</a></h4>
<pre><code>public void invalidate(...) {
    invalidateInternal(...);
}
void invalidateInternal(...) {
    ...
    p.invalidateChild(...);
    ...
}
public final void measure(...) {
    ...
    onMeasure(...);
    ...
}
public void layout(...) {
    if (....) {
        onMeasure(...);
        ...
    }
    ...
    onLayout(...)
    ...
}
public void draw(...) {
    ...
    if (...) onDraw(..);
    ...
}
</code></pre>
<h4>2. <a href="https://www.androidos.net.cn/android/9.0.0_r8/xref/frameworks/base/core/java/android/view/ViewGroup.java">android.view.ViewGroup.java</a></h4>
<pre><code>public final void invalidateChild(...) {
    ...
    onDescendantInvalidated(...);
    ...
}
public void onDescendantInvalidated(...) {
    ...
    mParent.onDescendantInvalidated(...);
    ...
}
</code></pre>
<h4>3. <a href="https://www.androidos.net.cn/android/9.0.0_r8/xref/frameworks/base/core/java/android/view/ViewRootImpl.java">android.view.ViewRootImpl.java</a></h4>
<pre><code>public void onDescendantInvalidated(...) {
    ...
    invalidate();
}
void invalidate() {
    ...
    scheduleTraversals();
    ...
}
final TraversalRunnable mTraversalRunnable = new TraversalRunnable();
void scheduleTraversals() {
    ...
    mChoreographer.postCallback(...,mTraversalRunnable,...);
    ...
}
final class TraversalRunnable implements Runnable {
    public void run() {
        doTraversal();
    }
}
void doTraversal() {
    ...
    performTraversals();
    ...
}
private void performTraversals() {
    ...
    performMeasure(...);
    ...
    performLayout(...)
    ...
    performDraw();
    ...
}
private void performMeasure(...) {
    ...
    mView.measure(...);
    ...
}
private void performLayout(...) {
    ...
    final View host = mView;
    ...
    host.layout(...);
    ...
}
private void performDraw() {
    ...
    boolean canUseAsync = draw(...);
    ...
}
private boolean draw(...) {
    ...
    if (!drawSoftware(...)) {
        ...
    }
    ...
}
private boolean drawSoftware(...) {
    ...
    mView.draw(canvas);
    ...
}
</code></pre>
<h4>4. <a href="https://www.androidos.net.cn/android/9.0.0_r8/xref/frameworks/base/core/java/android/view/Choreographer.java">android.view.Choreographer.java</a></h4>
<pre><code>private final FrameHandler mHandler;
private final CallbackQueue[] mCallbackQueues;
private Choreographer(...) {
    ...
    mHandler = new FrameHandler(...);
    ...
    mCallbackQueues = new CallbackQueue[.];
    ...
}
public void postCallback(..., Runnable action,...) {
    postCallbackDelayed(..., action,...);
}
public void postCallbackDelayed(..., Runnable action,...) {
    ...
    postCallbackDelayedInternal(..., action,...);
}
private void postCallbackDelayedInternal(...,Object action,...) {
    ...
    mCallbackQueues[.].addCallbackLocked(..., action,...);
    ...
    if (...) {
        scheduleFrameLocked(...);
    } else {
        mHandler.sendMessage...
    }
    ...
}
private final class FrameHandler extends Handler {
    ...
    public void handleMessage(...) {
        ...
        doFrame(...);
        ...
        doScheduleVsync();
        ...
        doScheduleCallback(...);
        ...
    }
}
void doFrame(...) {
    ...
    scheduleVsyncLocked();
    return;
    ...
    doCallbacks(...)
    ...
}
void doCallbacks(...) {
    ...
    callbacks = mCallbackQueues[.].extractDueCallbacksLocked(..)
    ...
    for (CallbackRecord c = callbacks; c != null; c = c.next) {
       ...
       c.run(...);
    }
    ...
}
void doScheduleVsync() {
    ...
    scheduleVsyncLocked();
    ...
}
void doScheduleCallback(...) {
    ...
    scheduleFrameLocked(...);
    ...
}
private void scheduleFrameLocked(...) {
    ...
    if(...){
        ...
        if(...){
            scheduleVsyncLocked();
        }else{
            mHandler.sendMessage...
        }
    }else{
        ...
        mHandler.sendMessage...
    }
}
private void scheduleVsyncLocked() {
    mDisplayEventReceiver.scheduleVsync();
}
private final class FrameDisplayEventReceiver extends DisplayEventReceiver implements Runnable {
    ...
    public void onVsync(...) {
        ...
        nativeScheduleVsync(...);
        return;
        ...
        mHandler.sendMessage...
    }
    ...
    public void run() {
        ...
        doFrame(...);
    }
}
private static final class CallbackRecord {
    ...
    public void run(...) {
        ...
        ((Runnable)action).run();
        ...
    }
}
</code></pre>
<h4>5. <a href="https://www.androidos.net.cn/android/9.0.0_r8/xref/frameworks/base/core/java/android/view/DisplayEventReceiver.java">android.view.DisplayEventReceiver.java</a></h4>
<pre><code>@FastNative
private static native void nativeScheduleVsync(long receiverPtr);

public void scheduleVsync() {
    ...
    nativeScheduleVsync(mReceiverPtr);
    ...
}
</code></pre>
"""

    /**
     * The Markdown sample holds the same article as testHtml, which lets the two renderings be
     * compared side by side. Being a raw string, its tab characters and triple-backtick fences
     * inside the code listings are kept exactly as written. It also keeps the leading newline,
     * because no trimming is applied.
     */
    val testMarkdown = """
Instrumentation*源码阅读方法可参考：[Android源码阅读技巧](https://www.jianshu.com/p/45e14b08f8fe)*
> SDK版本名称:  Pie 
> API Level:  28
## 一、源码调用时序图
![View#invalidate时序图.jpg](https://upload-images.jianshu.io/upload_images/6544890-0d9a9591650aad23.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240)
## 二、流程总结
View刷新是使用的注册监听机制接收底层刷新信号**被动刷新**的。
相关方法在**```Choreographer.java(编舞)```**内部类```FrameDisplayEventReceiver```中：
- 注册监听：```void scheduleVsyncLocked()```
- 接收信号：```void onVsync(long timestampNanos, int builtInDisplayId, int frame)```

而在**```ViewRootImpl.java```**中对应方法为：
- 注册监听：```void scheduleTraversals()```
- 接收信号：``` void performTraversals()```

只有当app 主动注册一个信号监听后，才能接收到下一个屏幕刷新信号。只有当View 发起了刷新请求时，app 才会去注册监听下一个屏幕刷新信号。在view层的相关方法如下：
- 主动刷新：```invalidate() ```包括```postInvalidate、postInvalidateDelayed```等
- 接收到信号后根据情况会调用```onMeasure```、```onLayout```、```onDraw```


## 三、相关文章：
- [Android 屏幕刷新机制](https://www.jianshu.com/p/0d00cb85fdf3)
## 四、流程记录
> - 代码跟踪记录，只保留了关键代码，其余代码用```...```替代。
> - java类名可点击，将跳转到Android社区的sdk源代码文件。
> - 跟踪记录的意义在于，在需要研究流程中某个环节细节问题时，可以快速定位。

#### 1. [android.view.View.java](https://www.androidos.net.cn/android/9.0.0_r8/xref/frameworks/base/core/java/android/view/View.java)
```java
	public void invalidate(...) {
        invalidateInternal(...);
    }
    void invalidateInternal(...) {
    	...
        p.invalidateChild(...);
        ...
    }
    public final void measure(...) {
    	...
        onMeasure(...);
        ...
    }
    public void layout(...) {
    	if (....) {
            onMeasure(...);
            ...
        }
        ...
        onLayout(...)
        ...
    }
    public void draw(...) {
    	...
        if (...) onDraw(..);
        ...
    }
```
#### 2. [android.view.ViewGroup.java](https://www.androidos.net.cn/android/9.0.0_r8/xref/frameworks/base/core/java/android/view/ViewGroup.java)
```java
    public final void invalidateChild(...) {
       	...
       	onDescendantInvalidated(...);
       	...
    }
    public void onDescendantInvalidated(...) {
    	...
        mParent.onDescendantInvalidated(...);
        ...
    }
```
#### 3. [android.view.ViewRootImpl.java](https://www.androidos.net.cn/android/9.0.0_r8/xref/frameworks/base/core/java/android/view/ViewRootImpl.java)
```java
    public void onDescendantInvalidated(...) {
        ...
        invalidate();
    }
	void invalidate() {
        ...
        scheduleTraversals();
        ...
    }
    final TraversalRunnable mTraversalRunnable = new TraversalRunnable();
    void scheduleTraversals() {
        ...
        mChoreographer.postCallback(...,mTraversalRunnable,...);
        ...
    }
    final class TraversalRunnable implements Runnable {
        public void run() {
            doTraversal();
        }
    }
    void doTraversal() {
        ...
        performTraversals();
		...
    }
	private void performTraversals() {
    	...
        performMeasure(...);
        ...
        performLayout(...)
        ...
        performDraw();
        ...
	}
    private void performMeasure(...) {
        ...
        mView.measure(...);
        ...
    }
    private void performLayout(...) {
    	...
        final View host = mView;
        ...
        host.layout(...);
        ...
    }
    private void performDraw() {
    	...
        boolean canUseAsync = draw(...);
        ...
    }
    private boolean draw(...) {
    	...
        if (!drawSoftware(...)) {
        	...
        }
        ...
    }
    private boolean drawSoftware(...) {
    	...
        mView.draw(canvas);
        ...
    }
```
#### 4. [android.view.Choreographer.java](https://www.androidos.net.cn/android/9.0.0_r8/xref/frameworks/base/core/java/android/view/Choreographer.java)
```java
	private final FrameHandler mHandler;
    private final CallbackQueue[] mCallbackQueues;
    private Choreographer(...) {
   	    ...
        mHandler = new FrameHandler(...);
        ...
        mCallbackQueues = new CallbackQueue[.];
        ...
    }
    public void postCallback(..., Runnable action,...) {
        postCallbackDelayed(..., action,...);
    }
    public void postCallbackDelayed(..., Runnable action,...) {
        ...
        postCallbackDelayedInternal(..., action,...);
    }
    private void postCallbackDelayedInternal(...,Object action,...) {
        ...
        mCallbackQueues[.].addCallbackLocked(..., action,...);
		...
        if (...) {
            scheduleFrameLocked(...);
        } else {
        	mHandler.sendMessage...
        }
        ...
    }
    private final class FrameHandler extends Handler {
        ...
        public void handleMessage(...) {
            ...
            doFrame(...);
            ...
            doScheduleVsync();
            ...
            doScheduleCallback(...);
            ...
        }
    }
    void doFrame(...) {
        ...
        scheduleVsyncLocked();
        return;
        ...
        doCallbacks(...)
        ...
    }
	void doCallbacks(...) {
    	...
        callbacks = mCallbackQueues[.].extractDueCallbacksLocked(..)
        ...
        for (CallbackRecord c = callbacks; c != null; c = c.next) {
           ...
           c.run(...);
        }
        ...
    }
    void doScheduleVsync() {
        ...
        scheduleVsyncLocked();
        ...
    }
    void doScheduleCallback(...) {
        ...
        scheduleFrameLocked(...);
        ...
    }
    private void scheduleFrameLocked(...) {
        ...
        if(...){
        	...
            if(...){
            	scheduleVsyncLocked();
            }else{
            	mHandler.sendMessage...
            }
        }else{
        	...
            mHandler.sendMessage...
        }
    }
    private void scheduleVsyncLocked() {
        mDisplayEventReceiver.scheduleVsync();
    }
    private final class FrameDisplayEventReceiver extends DisplayEventReceiver implements Runnable {
    	...
        public void onVsync(...) {
	        ...
            nativeScheduleVsync(...);
            return;
            ...
            mHandler.sendMessage...
        }
        ...
        public void run() {
            ...
            doFrame(...);
        }
    }
    private static final class CallbackRecord {
        ...
        public void run(...) {
            ...
            ((Runnable)action).run();
            ...
        }
    }
```
#### 5. [android.view.DisplayEventReceiver.java](https://www.androidos.net.cn/android/9.0.0_r8/xref/frameworks/base/core/java/android/view/DisplayEventReceiver.java)
```java
	@FastNative
    private static native void nativeScheduleVsync(long receiverPtr);
    
    public void scheduleVsync() {
        ...
        nativeScheduleVsync(mReceiverPtr);
        ...
    }
```
"""

    /**
     * The result is a fair coin from the shared default Random source.
     */
    fun fakerBoolean(): Boolean = Random.nextBoolean();

    // Values close to either end of the range are mapped to 0
    fun fakerFloat(): Float = Random.nextFloat().let { float -> if (float <= 0.1f || float > 0.9f) 0f else float }

    // Two GBK bytes in the common hanzi block: high byte 0xB0..0xD6, low byte 0xA1..0xFD
    fun fakerCChar(): Char {
        // The buffer must hold exactly two bytes, so that a double-byte GBK decode can yield one
        // character.
        val bytes = ByteArray(2)
        // nextInt(0x27) yields 0..0x26, which is already non-negative, so abs leaves it unchanged.
        // For example, a draw of 0x10 gives 0xC0. toByte stores 0xC0 (192) as the signed byte -64,
        // but the decoder reads the same bit pattern.
        bytes[0] = (abs(Random.nextInt(0x27)) + 0xB0).toByte()
        // nextInt(0x5D) yields 0..0x5C, so a draw of 0x20 gives 0x20 + 0xA1 = 0xC1 for the second
        // byte.
        bytes[1] = (abs(Random.nextInt(0x5D)) + 0xA1).toByte()
        // The try is an expression, and the trailing [0] indexes whichever String it produces,
        // taking the first character of the decoded text.
        return try {
            // Kotlin's charset() looks the encoding up by name each time, so every generated
            // character repeats the lookup.
            val charset = charset("gbk")
            // Decoding the high and low bytes together in this order turns the pair into a single
            // character.
            String(bytes, charset)
        } catch (e: UnsupportedEncodingException) {
            // The trace is printed before the catch branch yields its own value for the [0]
            // lookup.
            e.printStackTrace()
            ""
        }[0]
    }

    /**
     * The result is a random (version 4) UUID in its standard 36-character form: 32 hex digits
     * split by four hyphens, for example 8-4-4-4-12.
     */
    fun fakerStr(): String = UUID.randomUUID().toString()

    /**
     * Builds a string of count characters, each from a separate fakerCChar call, so characters
     * repeat only by chance. With count 0 or a negative count, repeat runs zero times and the
     * result is an empty string. The default of 32 gives a 32-character string.
     */
    fun fakerCStr(count: Int = 32): String = StringBuffer().let { s ->
        repeat(count) { s.append(fakerCChar()) }
        // The let block returns the buffer itself, so the toString on the next line turns the
        // appended characters into the result.
        s
    }.toString()

    /**
     * The index comes from Random.nextInt(size - 1), which spans 0 up to size - 2. With the ten
     * entries above, that is indices 0..8. Because the list is read at call time, any change a
     * caller makes to fakerImageList shifts this range.
     */
    fun fakerImage(): String = fakerImageList.let { it[Random.nextInt(it.size - 1)] }

    fun fakerRouterId(): String {
        return ""
    }
}
