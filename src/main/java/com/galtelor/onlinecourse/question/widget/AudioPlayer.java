/*
 * Plays one audio clip at a time through a single shared MediaPlayer and shows its state on a
 * SeekBar, a CheckBox and a time label bound by setSeekBar. playUrl looks for a local .mp3 copy of
 * the clip and downloads it if there is none. Either way, the player is reset and prepared on one
 * background thread while holding the object's monitor, the same lock that the synchronized play,
 * pause, stop and release take. UI updates go through the handler as message codes: 0 is the
 * once-a-second progress tick, 1 checks the box, 2 unchecks it and 3 shows a load-failure toast.
 * setSeekBar must run before playback, because the tick, seek and prepare callbacks read seekBar
 * and progress without null checks.
 */
package com.galtelor.onlinecourse.question.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * Created eagerly when the class loads; getInstance rebuilds it only if the field is null.
	 */
	private static AudioPlayer instance = new AudioPlayer();
	/**
	 * Download folder for clips; download() builds the same path, and release() deletes the whole
	 * folder, so any clip played after that is downloaded again.
	 */
	private String Dir = OnlineCourseApplication.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/AUDIO";
	private MediaPlayer mediaPlayer;// 媒体播放器
	private String playUrl = "";
	private SeekBar seekBar;
	private CheckBox checkBox;
	private TextView progress;
	/**
	 * One worker thread, so prepare jobs from playUrl and from finished downloads run one after
	 * another in submission order and never overlap.
	 */
	ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

	private AudioPlayer() {
		super();
		initPlayer();
	}

	public static AudioPlayer getInstance() {
		if (instance == null) instance = new AudioPlayer();
		return instance;
	}

	/**
	 * Pending ticks are dropped first so the previous bar stops receiving updates, and initPlayer
	 * recreates the MediaPlayer if release() cleared it.
	 */
	public void setSeekBar(SeekBar seekBar, CheckBox checkBox, TextView progress) {
		getHandler().removeMessages(0);
		this.seekBar = seekBar;
		this.checkBox = checkBox;
		this.progress = progress;
		seekBar.setOnSeekBarChangeListener(this);
		initPlayer();
	}

	/**
	 * The no-argument Handler runs messages on the Looper of the thread that constructs this
	 * object, and the view updates in handleMessage execute there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					// The tick maps the playback position onto the bar's range: with max 100,
					// position 30000 ms and duration 120000 ms, the bar goes to 25 and the label
					// shows "00:30". While paused or before the duration is known the bar is left
					// alone, but sendMsg still decides whether another tick follows.
					int position = mediaPlayer.getCurrentPosition();
					int duration = mediaPlayer.getDuration();
					if (duration > 0 && mediaPlayer.isPlaying()) {
						long pos = seekBar.getMax() * position / duration;
						seekBar.setProgress((int) pos);
						progress.setText(secToTime(position / 1000));
					}
					sendMsg();
					break;
				case 1:
					if (checkBox != null) {
						checkBox.setChecked(true);
					}
					break;
				case 2:
					if (checkBox != null) {
						checkBox.setChecked(false);
					}
					break;
				case 3:
					Toast.makeText(OnlineCourseApplication.getApplication(), "加载失败", Toast.LENGTH_LONG).show();
					break;
			}
		}
	};

	/**
	 * Creates a player only when none exists, so repeated calls keep the current player and
	 * whatever clip it has prepared.
	 */
	private void initPlayer() {
		if (mediaPlayer == null) {
			try {
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置播放的流类型
				mediaPlayer.setOnCompletionListener(this);
				mediaPlayer.setOnErrorListener(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Schedules the next tick one second out only while audio plays and the user is not holding
	 * the bar, so the loop ends by itself on pause or completion; onStopTrackingTouch restarts it.
	 */
	private void sendMsg() {
		if (mediaPlayer == null) {
			getHandler().removeMessages(0);
			return;
		}
		if (mediaPlayer.isPlaying() && !seekBar.isPressed()) {
			getHandler().sendEmptyMessageDelayed(0, 1000);
		}
	}

	/**
	 * Rebuilds the handler after release() set it to null; it differs from the field's initial
	 * handler only in the text of the failure toast.
	 */
	private Handler getHandler() {
		if (handler == null) {
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
						case 0:
							int position = mediaPlayer.getCurrentPosition();
							int duration = mediaPlayer.getDuration();
							if (duration > 0 && mediaPlayer.isPlaying()) {
								long pos = seekBar.getMax() * position / duration;
								seekBar.setProgress((int) pos);
								progress.setText(secToTime(position / 1000));
							}
							sendMsg();
							break;
						case 1:
							if (checkBox != null) {
								checkBox.setChecked(true);
							}
							break;
						case 2:
							if (checkBox != null) {
								checkBox.setChecked(false);
							}
							break;
						case 3:
							Toast.makeText(OnlineCourseApplication.getApplication(), "加载失败,请重试", Toast.LENGTH_LONG).show();
							break;
					}
				}
			};
		}
		return handler;
	}

	/**
	 * The clip's key is the last path segment, so "audio/q1.mp3" gives "q1.mp3"; an empty url
	 * splits to one empty string and the method returns without doing anything.
	 */
	public void playUrl(String url) {
		String BulletAudioFilePath = "";
		List<String> list = Arrays.asList(url.split("/"));
		if (list != null && list.size() > 0) {
			BulletAudioFilePath = list.get(list.size() - 1);
		}
		if (StringUtil.isEmpty(BulletAudioFilePath)) return;
		String localUrl = IsDownloadedUtil.getDownloadedUrl(BulletAudioFilePath, ".mp3");
		// With no local copy, the clip is downloaded first and playback starts from
		// onDownloadSuccess.
		if (localUrl == null) {
			download(url);
		} else {
			singleThreadExecutor.execute(new Runnable() {
				@Override
				public void run() {
					// Holding the object monitor keeps play, pause, stop and release from touching
					// the player while it is being reset and prepared.
					synchronized (AudioPlayer.this) {
					initPlayer();
					String path = url;
					if (localUrl != null) {
						path = localUrl;
					}
					// The same clip as the last one prepared is resumed from its current position
					// instead of being reloaded.
					if (playUrl.equals(path)) {
						play();
					} else if (mediaPlayer != null) {
						try {
							if (mediaPlayer.isPlaying()) {
								mediaPlayer.pause();
							}
							// The listener is cleared before reset and set again before the
							// synchronous prepare(), so it fires once this clip is prepared.
							mediaPlayer.setOnPreparedListener(null);
							mediaPlayer.reset();
							mediaPlayer.setDataSource(path);
							mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								@Override
								public void onPrepared(MediaPlayer mp) {
									getHandler().sendEmptyMessage(1);
									mp.start();
									// A bar moved before preparation is read as a percentage of
									// the clip: progress 25 on a 200000 ms clip seeks to 50000 ms.
									if (seekBar.getProgress() > 0) {
										int progress = seekBar.getProgress();
										int duration = mediaPlayer.getDuration();
										mediaPlayer.seekTo(duration * progress / 100);
									}
									sendMsg();
									Log.e("mediaPlayer", "onPrepared");
								}
							});
							mediaPlayer.prepare();// 进行缓冲
							// Recorded only after prepare() returns without an exception, so the
							// next call for this path resumes instead of reloading.
							playUrl = path;
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					}
				}
			});
		}
	}

	/**
	 * Saves the file under the AUDIO download folder, named after the url's last segment, then
	 * prepares it the same way playUrl prepares a local copy.
	 */
	private void download(String url) {
		String BulletAudioFilePath = "";
		List<String> list = Arrays.asList(url.split("/"));
		if (list != null && list.size() > 0) {
			BulletAudioFilePath = list.get(list.size() - 1);
		}
		if (StringUtil.isEmpty(BulletAudioFilePath)) return;
		String dir = OnlineCourseApplication.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/AUDIO";
		String FileDir = dir + "/" + BulletAudioFilePath;
		Log.e("mediaPlayer", "download Start");
		DownloadUtil.get().download(url, dir, BulletAudioFilePath, new DownloadUtil.OnDownloadListener() {
			@Override
			public void onDownloadSuccess(File file) {
				Log.e("mediaPlayer", "download Success");
				singleThreadExecutor.execute(new Runnable() {
					@Override
					public void run() {
						synchronized (AudioPlayer.this) {
						initPlayer();
						String path = file.getPath();
						if (mediaPlayer != null) {
							try {
								if (mediaPlayer.isPlaying()) {
									mediaPlayer.pause();
								}
								mediaPlayer.setOnPreparedListener(null);
								mediaPlayer.reset();
								mediaPlayer.setDataSource(path);
								mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
									@Override
									public void onPrepared(MediaPlayer mp) {
										getHandler().sendEmptyMessage(1);
										mp.start();
										if (seekBar.getProgress() > 0) {
											int progress = seekBar.getProgress();
											int duration = mediaPlayer.getDuration();
											mediaPlayer.seekTo(duration * progress / 100);
										}
										sendMsg();
										Log.e("mediaPlayer", "onPrepared");
									}
								});
								mediaPlayer.prepare();// 进行缓冲
								playUrl = path;
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (SecurityException e) {
								e.printStackTrace();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						}
					}
				});
			}

			@Override
			public void onDownloading(long finished, long toalSize, int progress) {
			}

			@Override
			public void onDownloadFailed(Exception e) {
				// Message 3 shows the failure toast on the handler's thread, and anything already
				// written at the target path is then deleted.
				getHandler().sendEmptyMessage(3);
				FileUtil.deleteDir(new File(FileDir));
			}
		});
	}

	/**
	 * Expects mediaPlayer to be non-null and prepared; after release() it stays null until
	 * setSeekBar or playUrl calls initPlayer. The seek listener is reattached because pause()
	 * removes it.
	 */
	public synchronized void play() {
		if (seekBar != null) {
			seekBar.setOnSeekBarChangeListener(this);
		}
		if (getHandler() != null) {
			getHandler().sendEmptyMessage(1);
		}
		mediaPlayer.start();
		sendMsg();
	}

	/**
	 * Detaching the seek listener means dragging the bar while paused does not seek, and removing
	 * pending ticks freezes the label.
	 */
	public synchronized void pause() {
		if (checkBox != null) {
			checkBox.setChecked(false);
			seekBar.setOnSeekBarChangeListener(null);
		}
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				Log.e("mediaPlayer", "onPause");
			}
		}
		if (getHandler() != null) {
			getHandler().removeMessages(0);
		}
	}

	/**
	 * Clearing playUrl makes the next playUrl call load the clip again instead of calling start()
	 * on a reset player.
	 */
	public synchronized void stop() {
		if (mediaPlayer != null) {
			playUrl = "";
			mediaPlayer.stop();
			mediaPlayer.reset();
			Log.e("mediaPlayer", "onStop");
		}
	}

	/**
	 * Unlike stop(), this also frees the native player, drops the handler and deletes the
	 * downloaded audio folder.
	 */
	public synchronized void release() {
		if (mediaPlayer != null) {
			playUrl = "";
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			Log.e("mediaPlayer", "onStop");
		}
		if (handler != null) {
			handler.removeMessages(0);
			handler = null;
		}
		FileUtil.deleteDir(new File(Dir));
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		Log.e("mediaPlayer", "onCompletion");
		// Message 2 unchecks the box, and removing ticks leaves the bar and label at their last
		// values.
		getHandler().sendEmptyMessage(2);
		getHandler().removeMessages(0);
	}

	@Override
	public void onBufferingUpdate(MediaPlayer arg0, int bufferingProgress) {
		seekBar.setSecondaryProgress(bufferingProgress);
		int currentProgress = seekBar.getMax() * mediaPlayer.getCurrentPosition()
				/ mediaPlayer.getDuration();
		Log.e("mediaPlayer", currentProgress + "% play   " + bufferingProgress + "  buffer");
	}

	/**
	 * Converts seconds to "mm:ss", or to "hh:mm:ss" from one hour on. 125 gives "02:05"; 3725
	 * gives minute 62, hence hour 1, minute 2, second 5 and "01:02:05". Zero or less gives
	 * "00:00", and more than 99 hours gives "99:59:59".
	 */
	public static String secToTime(int time) {
		String timeStr = null;
		int hour = 0;
		int minute = 0;
		int second = 0;
		if (time <= 0)
			return "00:00";
		else {
			minute = time / 60;
			if (minute < 60) {
				second = time % 60;
				timeStr = unitFormat(minute) + ":" + unitFormat(second);
			} else {
				hour = minute / 60;
				if (hour > 99)
					return "99:59:59";
				minute = minute % 60;
				second = time - hour * 3600 - minute * 60;
				timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
						+ unitFormat(second);
			}
		}
		return timeStr;
	}

	/**
	 * Pads 0 to 9 with a leading zero; negative values and values of 10 or more come back as plain
	 * digits.
	 */
	public static String unitFormat(int i) {
		String retStr = null;
		if (i >= 0 && i < 10)
			retStr = "0" + Integer.toString(i);
		else
			retStr = "" + i;
		return retStr;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false tells MediaPlayer the error was not handled, so it goes on to call
		// onCompletion.
		getHandler().sendEmptyMessage(2);
		Log.e("mediaPlayer", "onError");

		return false;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Seeks to the released position as a percentage of the duration and restarts the tick a
		// second later, since sendMsg skips scheduling while the bar is pressed.
		int progress = seekBar.getProgress();
		Log.e("mediaPlayer", "onStopTrackingTouch" + progress);
		int duration = mediaPlayer.getDuration();
		Log.e("mediaPlayer", "onStopTrackingTouch  getDuration" + duration);
		mediaPlayer.seekTo(duration * progress / 100);
		getHandler().removeMessages(0);
		getHandler().sendEmptyMessageDelayed(0, 1000);
	}
}
