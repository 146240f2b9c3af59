package com.cyviro.kcp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2_ws.common.BJMessageBody;
import com.baijiahulian.common.networkv2_ws.common.BJNetworkClientListener;
import com.baijiahulian.common.networkv2_ws.common.BJNetworkClientState;
import com.baijiahulian.common.networkv2_ws.common.BJNetworkClientType;
import com.baijiahulian.common.networkv2_ws.common.IBJNetworkClient;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;

public class BJKCPClient implements IBJNetworkClient {
    private final static String TAG = "kcp-client";
    /**
     * Default retry count for sendMessage(String), read at each call, so a change affects only
     * later messages.
     */
    public static int MESSAGE_SEND_RETRY_COUNT = 5;
    private static String logPath = "";
    private long clientId;
    private BJNetworkClientListener listener;
    private String url;
    private BJNetworkClientState currentState = BJNetworkClientState.Offline;

    private SendMessageThread mSendMessageThread;
    private String mClientName;

    static {
        System.loadLibrary("_kcp_client_sdk");
    }


    public BJKCPClient(String tempName) {
        this(tempName, null);
    }

    /**
     * The native client is created and its callback set before the name is stored; the send thread
     * is built here but not started until onConnected.
     */
    public BJKCPClient(String tempName, String appId) {
        createClient(appId);
        setKcpCallback();
        this.mClientName = tempName;
        mSendMessageThread = new SendMessageThread();
    }

    @Override
    public void setClientName(String tempName) {
        this.mClientName = tempName;
    }

    /**
     * Falls back to "BJKCPClient" and keeps that value when no name was given.
     */
    @Override
    public String getClientName() {
        if (mClientName == null) {
            mClientName = "BJKCPClient";
        }
        return mClientName;
    }


    @Override
    public void setListener(BJNetworkClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAddress(String address) {
        this.url = address;
    }

    @Override
    public String getAddress() {
        return this.url;
    }

    @Override
    public BJNetworkClientState getState() {
        return currentState;
    }

    @Override
    public BJNetworkClientType getClientType() {
        return BJNetworkClientType.KCP;
    }

    /**
     * Returns a copy of the queued messages; a message the sender has already taken and is
     * retrying is not included.
     */
    @Override
    public List<BJMessageBody> getRequestQueue() {
        return new ArrayList<>(mSendMessageThread.mMessageQueue);
    }

    /**
     * Skips notification when the state is unchanged, so several failure paths setting Offline
     * notify only once.
     */
    private void setAndNotifyStateChanged(BJNetworkClientState state) {
        if (this.currentState == state) {
            return;
        }
        this.currentState = state;
        if (listener != null) {
            listener.onStateChanged(this, state);
        }
    }

    /**
     * Does nothing unless Offline, so a second call while Connecting or Connected is ignored. An
     * empty address throws NullPointerException instead of being reported to the listener.
     */
    @Override
    public synchronized void connect() {
        if (currentState != BJNetworkClientState.Offline) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url is empty!");
        }

        setAndNotifyStateChanged(BJNetworkClientState.Connecting);

        int portIndex = url.indexOf(":");
        int portEndIndex = url.lastIndexOf(":");
        if (portIndex < 0 || portEndIndex < portIndex + 3) {
            setAndNotifyStateChanged(BJNetworkClientState.Offline);
            if (listener != null) {
                listener.onFailure(this, new Throwable("url error"));
            }
            return;
        }
        String clientType = url.substring(0, portIndex);
        String domin = url.substring(portIndex + 3, portEndIndex);
        String port = url.substring(portEndIndex + 1);
        if (TextUtils.equals("kcp", clientType) || TextUtils.equals("KCP", clientType)) {
            // 将域名解析成IP
            domin = getINetAddress(domin);
            // An unknown host resolves to null and is reported here as a url error; a port that is
            // not numeric still reaches parseInt and throws NumberFormatException.
            if (TextUtils.isEmpty(domin) || TextUtils.isEmpty(port)) {
                setAndNotifyStateChanged(BJNetworkClientState.Offline);
                if (listener != null) {
                    listener.onFailure(this, new Throwable("url error"));
                }
                return;
            }
            //连接
            int result = connect(domin, Integer.parseInt(port));

            // A result of 0 only means the native connect began; Connected is set later by
            // onConnected. A Thread can be started only once, so a sender that has already run is
            // replaced by an unstarted copy holding its queue, which onConnected then starts.
            if (result == 0) {
                if (mSendMessageThread.getState() != Thread.State.NEW) {
                    mSendMessageThread = mSendMessageThread.clone();
                }
            } else {
                setAndNotifyStateChanged(BJNetworkClientState.Offline);
                if (listener != null) {
                    listener.onFailure(this, new Throwable("connect error code " + result));
                }
            }
        } else {
            // Any scheme other than "kcp" or "KCP" is rejected.
            setAndNotifyStateChanged(BJNetworkClientState.Offline);
            if (listener != null) {
                listener.onFailure(this, new Throwable("url error"));
            }
        }
    }

    /**
     * The sender is interrupted even when already Offline, which ends its loop; the native close
     * runs only when leaving another state, after the listener has seen Offline.
     */
    @Override
    public void disconnect() {
        if (mSendMessageThread != null) {
            mSendMessageThread.interrupt();
        }
        if (currentState == BJNetworkClientState.Offline) {
            return;
        }
        setAndNotifyStateChanged(BJNetworkClientState.Offline);
        close();
    }

    @Override
    public void sendMessage(String message) {
        sendMessage(message, MESSAGE_SEND_RETRY_COUNT);
    }

    @Override
    public void sendMessage(String message, int retryCount) {
        mSendMessageThread.add(message, retryCount);
    }

    private void setKcpCallback() {
        setKcpCallback(new KCPListener() {
            @Override
            public void onConnected() {
                setAndNotifyStateChanged(BJNetworkClientState.Connected);
                if (mSendMessageThread.getState() == Thread.State.NEW) {
                    mSendMessageThread.start();
                }
            }

            @Override
            public void onConnectFailed(int code) {
                setAndNotifyStateChanged(BJNetworkClientState.Offline);
                if (listener != null) {
                    listener.onFailure(BJKCPClient.this, new Throwable("connect fail code " + code));
                }
                close();
            }

            @Override
            public void onMessageReceived(String message) {
                if (listener != null) {
                    listener.onMessage(BJKCPClient.this, message);
                }
            }

            // Code 0 is a normal close reported through onClose; any other code is a failure and
            // also closes the native client.
            @Override
            public void onDisconnected(int code) {
                setAndNotifyStateChanged(BJNetworkClientState.Offline);
                if (code != 0 && listener != null) {
                    listener.onFailure(BJKCPClient.this, new Throwable("kcp client onDisconneted code " + code));
                    close();
                }
                else if (listener != null) {
                    listener.onClose(BJKCPClient.this);
                }
            }
        });
    }

    /**
     * Blocks the caller on AsyncTask.get until the lookup finishes; an interrupted or failed task
     * leaves the result null, as does an unknown host.
     */
    private static String getINetAddress(String domain) {
        String ip = null;
        AsyncTask<String, Integer, String> task = new MyAsyncTask().execute(domain);
        try {
            ip = task.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * 设置log路径
     * @param context
     */
    public static void setLogPath(Context context) {
        // Creates a kcpLog folder in the app's external files directory if it is missing and
        // passes its absolute path to the native logger.
        File dir = new File(context.getExternalFilesDir(""), "kcpLog");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        setKCPLogPath(dir.getAbsolutePath());
    }

    private static native void setKCPLogPath(String path);

    /**
     * 释放log路径
     */
    public static native void releaseKCPLogPath();

        /**
         * 创建客户端
         *
         * @param tempName
         */
    private native void createClient(String tempName);

    /**
     * 设置监听
     *
     * @param listener
     */
    private native void setKcpCallback(KCPListener listener);

    /**
     * 发包。
     *
     * @param message
     * @return
     */
    private native int send(String message);

    /**
     * connect。
     *
     * @param address will be iNetAddress like 127.0.0.1
     * @param port    kcp's server port
     * @return BJKCPClientPrivate connect success ===> 0  fail means connect fail
     */
    private native int connect(String address, int port);

    /**
     * close this client!
     *
     * @return BJKCPClientPrivate close success ===> 0  fail means close fail
     */
    private native int close();

    public native void notifyNetworkSwitch(int networkType);//通知kcpsdk网络切换

    public native void setConnectionTimeout(int timeout);

    /**
     * web端统计数据
     *
     * @param map
     */
    public native void setClientInfo(Map<String, String> map);

    private interface KCPListener {
        void onConnected();

        void onDisconnected(int reason);

        void onMessageReceived(String message);

        void onConnectFailed(int reason);
    }

    /**
     * The only consumer of the outgoing queue; the message being sent is held in a local variable
     * between loop passes.
     */
    private class SendMessageThread extends Thread implements Cloneable {
        private LinkedBlockingQueue<BJMessageBody> mMessageQueue = new LinkedBlockingQueue<>();

        private SendMessageThread() {
            super("SendMessageThread");
            setDaemon(true);
        }

        public void add(String message, int retryCount) {
            BJMessageBody messageBody = new BJMessageBody(message, retryCount);
            messageBody.retryCount = retryCount;   // retryCount表示发送失败再次尝试发送的次数
            mMessageQueue.add(messageBody);
        }

        @Override
        public void run() {
            BJMessageBody messageBody = null;
            // interrupted() clears the flag as it tests it; an interrupt while blocked in take
            // ends the loop through the catch instead. The first pass has no message yet and goes
            // straight to take.
            while (!interrupted()) {
                if (messageBody != null) {
                    // Each failed send with retryCount >= 0 decrements it and retries at once.
                    // With 5 that is up to 7 consecutive attempts before onSentMessageFailure.
                    while (BJKCPClient.this.send(messageBody.getContent()) != 0) {
                        if (messageBody.retryCount >= 0) {
                            messageBody.retryCount--;
                        } else {
                            // After the last retry the message is reported and dropped, and the
                            // loop moves on to the next one.
                            if (listener != null) {
                                listener.onSentMessageFailure(BJKCPClient.this, messageBody);
                            }
                            break;
                        }
                    }
                }

                try {
                    messageBody = mMessageQueue.take();
                } catch (InterruptedException ignored) {
                    break;
                }
            }
        }

        @Override
        protected SendMessageThread clone() {
            SendMessageThread t = new SendMessageThread();
            t.mMessageQueue = new LinkedBlockingQueue<>(mMessageQueue);
            return t;
        }

    }

    private static class MyAsyncTask extends AsyncTask<String, Integer, String> {
        public String ipAddress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            String domain = params[0];
            String ipAddressString = null;
            try {
                InetAddress ipAddress = InetAddress.getByName(domain);
                ipAddressString = ipAddress.getHostAddress();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
            return ipAddressString;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The value is also returned through get(), which is where getINetAddress reads it.
            this.ipAddress = s;
        }
    }
}
