/*
 * Plays one advertisement video, chosen by the "Video" intent extra, and shows other ads beside it
 * as a horizontal strip of thumbnails. onCreate starts two independent requests. The list request,
 * picked by the "FragmentID" extra, fills relatedVideos from one named JSON array and skips the ad
 * being played. The details request reads the ad's adURL and builds an ExoPlayer pipeline whose
 * state listener shows a spinner, runs a repeating progress timer and, in the ended state, calls
 * reportWatchProgress. That method submits a percentage and leaves the screen, and tapping a
 * thumbnail opens a new instance of this same screen for that ad.
 */
package com.elvalio.itelmobiledialer.videoAdvertisement.AdvetisementActivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.google.android.exoplayer2.b.c_2;
import com.google.android.exoplayer2.e;
import com.google.android.exoplayer2.f;
import com.google.android.exoplayer2.p;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.g;
import com.google.android.exoplayer2.upstream.i;
import com.elvalio.api.fileApi.callback.ApiCallback;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.videoAdvertisement.AdService;
import com.elvalio.itelmobiledialer.videoAdvertisement.model.AdItem;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisementVideoPlayActivity extends BaseActivity {

	Toolbar toolbar;
	SimpleExoPlayerView playerView;
	p player;
	MediaController mediaController;
	/**
	 * Filled by whichever list request onCreate starts, then handed to relatedAdapter, which keeps
	 * this same list object, so the strip shows exactly these items.
	 */
	ArrayList<AdItem> relatedVideos = new ArrayList<>();
	RelatedVideosAdapter relatedAdapter;
	/**
	 * durationView is rewritten with the raw number from player.h() on every state change, and
	 * timingView gets the "mm:ss / mm:ss" text from the progress timer.
	 */
	TextView adTitleView, durationView, timingView;
	TextView adDescriptionView;
	/**
	 * progressBar is the spinner shown only in state 2; videoProgressBar shows the watched
	 * percentage computed by the timer.
	 */
	ProgressBar progressBar, videoProgressBar;
	RecyclerView relatedVideosView;
	/**
	 * videoId comes from the "Video" extra and is compared as text with each listed adID; adUrl is
	 * set from the details response.
	 */
	String adUrl, videoId;
	// The latest ready state's progress timer.
	Timer progressTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ad_video_play);

		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.earn_credit));
		a(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setTitle(getString(R.string.earn_credit));
		}

		playerView = findViewById(R.id.video_player);
		durationView = findViewById(R.id.duration);
		videoProgressBar = findViewById(R.id.videoProgress);
		timingView = findViewById(R.id.timing);
		Drawable progress = videoProgressBar.getProgressDrawable();
		// SRC_IN keeps the shape of the progress drawable but paints all of it white.
		progress.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		mediaController = new MediaController(this);
		progressBar = findViewById(R.id.progressbar);
		adTitleView = findViewById(R.id.adTitle);
		adDescriptionView = findViewById(R.id.ad_description);
		relatedVideosView = findViewById(R.id.rvRelatedVideos);
		// The spinner's range is fixed at 0 to 100 before any request starts.
		progressBar.setProgress(0);
		progressBar.setMax(100);

		videoId = getIntent().getStringExtra("Video");

		Log.i("AD URL", "onSuccess:adID  " + videoId);

		// Only the values "1" to "5" start a list request; any other value leaves relatedVideos
		// empty and never sets an adapter. A thumbnail tap always passes "1".
		String fragID = getIntent().getStringExtra("FragmentID");

		switch (fragID) {
			case "1":
				// Case "1" reads the "TOP_VIDEOS" array from the shared list response.
				AdService.fetchAdLists(new ApiCallback() {
					@Override
					public void onSuccess(String result) {
						Log.i("recharge", "onSuccess: " + result);

						try {

							JSONObject jsonObject = new JSONObject(result);

							JSONArray jArray = jsonObject.getJSONArray("TOP_VIDEOS");

							if (jArray.length() > 0) {

								Log.i("ReportObject", "secondResponse " + jArray.length());

								for (int i = 0; i < jArray.length(); i++) {

									JSONObject item = jArray.getJSONObject(i);

									AdItem adItem = new AdItem();

									// adID is turned into text and compared with videoId, so with
									// adID 42 and videoId "42" the ad being played is left out of
									// its own related list.
									if (!Integer.toString(item.getInt("adID")).trim().equals(videoId)) {
										adItem.adID = item.getInt("adID");
										// Every backslash is removed from the thumbnail string
										// before it is stored.
										adItem.adThumbnail = item.getString("adThumbnail").replace("\\", "");
										adItem.adTitle = item.getString("adTitle");
										adItem.adDescription = item.getString("adDescription");
										adItem.adMinViewPercentage = item.getInt("adMinViewPercentage");
										adItem.adMinCredit = item.getString("adMinCredit");
										adItem.adMaxViewPercentage = item.getInt("adMaxViewPercentage");
										adItem.adMaxCredit = item.getString("adMaxCredit");

										relatedVideos.add(adItem);
									}
								}
							}

						} catch (JSONException e) {
							// A JSONException ends the loop early, but the items added before it
							// stay and the adapter is still set below with them.
							e.printStackTrace();
							Log.i("ReportObject", "secondResponse caught " + e.toString());
						}

						// Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the
						// items in their listed order.
						RecyclerView.LayoutManager recyclerVerticalLayoutManagerFC = new LinearLayoutManager(AdvertisementVideoPlayActivity.this, 0, false);

						relatedVideosView.setLayoutManager(recyclerVerticalLayoutManagerFC);
						// Each successful response builds a new adapter that replaces any earlier
						// one on the view.
						relatedAdapter = new RelatedVideosAdapter(AdvertisementVideoPlayActivity.this, relatedVideos);
						relatedVideosView.setAdapter(relatedAdapter);

					}

					@Override
					public void onFailed(String result) {
						Log.d("recharge", "onFailed: " + result);
					}
				});
				break;
			// Case "2" parses the same way but reads the "TOP_VALUED" array.
			case "2":
				AdService.fetchAdLists(new ApiCallback() {
					@Override
					public void onSuccess(String result) {
						Log.i("recharge", "onSuccess: " + result);

						try {

							JSONObject jsonObject = new JSONObject(result);

							JSONArray jArray = jsonObject.getJSONArray("TOP_VALUED");

							if (jArray.length() > 0) {

								Log.i("ReportObject", "secondResponse " + jArray.length());

								for (int i = 0; i < jArray.length(); i++) {

									JSONObject item = jArray.getJSONObject(i);

									AdItem adItem = new AdItem();

									if (!Integer.toString(item.getInt("adID")).trim().equals(videoId)) {
										adItem.adID = item.getInt("adID");
										adItem.adThumbnail = item.getString("adThumbnail").replace("\\", "");
										adItem.adTitle = item.getString("adTitle");
										adItem.adDescription = item.getString("adDescription");
										adItem.adMinViewPercentage = item.getInt("adMinViewPercentage");
										adItem.adMinCredit = item.getString("adMinCredit");
										adItem.adMaxViewPercentage = item.getInt("adMaxViewPercentage");
										adItem.adMaxCredit = item.getString("adMaxCredit");

										relatedVideos.add(adItem);
									}
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
							Log.i("ReportObject", "secondResponse caught " + e.toString());
						}

						RecyclerView.LayoutManager recyclerVerticalLayoutManagerFC = new LinearLayoutManager(AdvertisementVideoPlayActivity.this, 0, false);

						relatedVideosView.setLayoutManager(recyclerVerticalLayoutManagerFC);
						relatedAdapter = new RelatedVideosAdapter(AdvertisementVideoPlayActivity.this, relatedVideos);
						relatedVideosView.setAdapter(relatedAdapter);

					}

					@Override
					public void onFailed(String result) {
						Log.d("recharge", "onFailed: " + result);
					}
				});
				break;
			// Case "3" reads the "LATEST" array.
			case "3":
				AdService.fetchAdLists(new ApiCallback() {
					@Override
					public void onSuccess(String result) {
						Log.i("recharge", "onSuccess: " + result);

						try {

							JSONObject jsonObject = new JSONObject(result);

							JSONArray jArray = jsonObject.getJSONArray("LATEST");

							if (jArray.length() > 0) {

								Log.i("ReportObject", "secondResponse " + jArray.length());

								for (int i = 0; i < jArray.length(); i++) {

									JSONObject item = jArray.getJSONObject(i);

									AdItem adItem = new AdItem();

									if (!Integer.toString(item.getInt("adID")).trim().equals(videoId)) {
										adItem.adID = item.getInt("adID");
										adItem.adThumbnail = item.getString("adThumbnail").replace("\\", "");
										adItem.adTitle = item.getString("adTitle");
										adItem.adDescription = item.getString("adDescription");
										adItem.adMinViewPercentage = item.getInt("adMinViewPercentage");
										adItem.adMinCredit = item.getString("adMinCredit");
										adItem.adMaxViewPercentage = item.getInt("adMaxViewPercentage");
										adItem.adMaxCredit = item.getString("adMaxCredit");

										relatedVideos.add(adItem);
									}
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
							Log.i("ReportObject", "secondResponse caught " + e.toString());
						}

						RecyclerView.LayoutManager recyclerVerticalLayoutManagerFC = new LinearLayoutManager(AdvertisementVideoPlayActivity.this, 0, false);

						relatedVideosView.setLayoutManager(recyclerVerticalLayoutManagerFC);
						relatedAdapter = new RelatedVideosAdapter(AdvertisementVideoPlayActivity.this, relatedVideos);
						relatedVideosView.setAdapter(relatedAdapter);

					}

					@Override
					public void onFailed(String result) {
						Log.d("recharge", "onFailed: " + result);
					}
				});
				break;
			// Case "4" reads the same "LATEST" array as case "3", with identical parsing.
			case "4":
				AdService.fetchAdLists(new ApiCallback() {
					@Override
					public void onSuccess(String result) {
						Log.i("recharge", "onSuccess: " + result);

						try {

							JSONObject jsonObject = new JSONObject(result);

							JSONArray jArray = jsonObject.getJSONArray("LATEST");

							if (jArray.length() > 0) {

								Log.i("ReportObject", "secondResponse " + jArray.length());

								for (int i = 0; i < jArray.length(); i++) {

									JSONObject item = jArray.getJSONObject(i);

									AdItem adItem = new AdItem();

									if (!Integer.toString(item.getInt("adID")).trim().equals(videoId)) {
										adItem.adID = item.getInt("adID");
										adItem.adThumbnail = item.getString("adThumbnail").replace("\\", "");
										adItem.adTitle = item.getString("adTitle");
										adItem.adDescription = item.getString("adDescription");
										adItem.adMinViewPercentage = item.getInt("adMinViewPercentage");
										adItem.adMinCredit = item.getString("adMinCredit");
										adItem.adMaxViewPercentage = item.getInt("adMaxViewPercentage");
										adItem.adMaxCredit = item.getString("adMaxCredit");

										relatedVideos.add(adItem);
									}
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
							Log.i("ReportObject", "secondResponse caught " + e.toString());
						}

						RecyclerView.LayoutManager recyclerVerticalLayoutManagerFC = new LinearLayoutManager(AdvertisementVideoPlayActivity.this, 0, false);

						relatedVideosView.setLayoutManager(recyclerVerticalLayoutManagerFC);
						relatedAdapter = new RelatedVideosAdapter(AdvertisementVideoPlayActivity.this, relatedVideos);
						relatedVideosView.setAdapter(relatedAdapter);

					}

					@Override
					public void onFailed(String result) {
						Log.d("recharge", "onFailed: " + result);
					}
				});
				break;
			case "5":
				// Only case "5" uses the "CategoryID" extra, passing it to fetchCategoryAds and
				// reading the "CATEGORY_WISE" array from that reply.
				String categoryID = getIntent().getStringExtra("CategoryID");
				AdService.fetchCategoryAds(categoryID, new ApiCallback() {
					@Override
					public void onSuccess(String result) {
						Log.i("recharge", "onSuccess: " + result);

						try {

							JSONObject jsonObject = new JSONObject(result);

							JSONArray jArray = jsonObject.getJSONArray("CATEGORY_WISE");

							if (jArray.length() > 0) {

								Log.i("ReportObject", "secondResponse " + jArray.length());

								for (int i = 0; i < jArray.length(); i++) {

									JSONObject item = jArray.getJSONObject(i);

									AdItem adItem = new AdItem();

									if (!Integer.toString(item.getInt("adID")).trim().equals(videoId)) {
										adItem.adID = item.getInt("adID");
										adItem.adThumbnail = item.getString("adThumbnail").replace("\\", "");
										adItem.adTitle = item.getString("adTitle");
										adItem.adDescription = item.getString("adDescription");
										adItem.adMinViewPercentage = item.getInt("adMinViewPercentage");
										adItem.adMinCredit = item.getString("adMinCredit");
										adItem.adMaxViewPercentage = item.getInt("adMaxViewPercentage");
										adItem.adMaxCredit = item.getString("adMaxCredit");

										relatedVideos.add(adItem);
									}
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
							Log.i("ReportObject", "secondResponse caught " + e.toString());
						}

						RecyclerView.LayoutManager recyclerVerticalLayoutManagerFC = new LinearLayoutManager(AdvertisementVideoPlayActivity.this, 0, false);

						relatedVideosView.setLayoutManager(recyclerVerticalLayoutManagerFC);
						relatedAdapter = new RelatedVideosAdapter(AdvertisementVideoPlayActivity.this, relatedVideos);
						relatedVideosView.setAdapter(relatedAdapter);

					}

					@Override
					public void onFailed(String result) {
						Log.d("recharge", "onFailed: " + result);
					}
				});
				break;
		}
		// The details request starts whatever fragID is, right after the list request, and neither
		// waits for the other.
		AdService.fetchAdDetails(videoId, new ApiCallback() {
			@Override
			public void onSuccess(String result) {
				// Backslashes are stripped from the whole reply before parsing, so adURL and every
				// other field arrive without them.
				String res = result.replace("\\", "");
				Log.i("AD URL", "onSuccess: " + res);
				try {
					JSONObject jObject = new JSONObject(res);
					Log.i("AD URL", "onSuccess: " + jObject.getString("adURL"));
					adUrl = jObject.getString("adURL");
					// Any exception while building the player is only printed, and the screen
					// stays open; player may still be null, which the lifecycle methods check for.
					try {
						// The object named bandwidthMeter feeds the factory passed to the track
						// selector, which is in turn passed to f.a together with this activity.
						g bandwidthMeter = new g();
						c_2 trackSelector =
								new c_2(new com.google.android.exoplayer2.b.a_2.a_3(bandwidthMeter));

						player =
								f.a(AdvertisementVideoPlayActivity.this, trackSelector);

						Uri videoURI = Uri.parse(adUrl);

						// The data source factory, the extractors factory and the parsed URI are
						// combined into the media source handed to the player below.
						i dataSourceFactory =
								new i("exoplayer_video");

						com.google.android.exoplayer2.extractor.c_2 extractorsFactory = new com.google.android.exoplayer2.extractor.c_2();
						com.google.android.exoplayer2.source.c_2 mediaSource =
								new com.google.android.exoplayer2.source.c_2(videoURI, dataSourceFactory, extractorsFactory);

						playerView.setPlayer(player);
						// With the built-in controls off, timingView and videoProgressBar are the
						// only playback display.
						playerView.setUseController(false);
						player.a(mediaSource);
						player.a(true);

						// Of the four listener methods, only the two-argument one has a body; it
						// receives playWhenReady and the numeric playback state.
						player.a(new e.a_2() {
							@Override
							public void c() {}

							@Override
							public void a() {}

							@Override
							public void b() {}
							@Override
							public void a(boolean playWhenReady, int playbackState) {
								// This runs before any branching, so durationView is updated even
								// in the buffering state.
								durationView.setText(Long.toString(player.h()));
								String stateString = "UNKNOWN_STATE             -";
								// 1 idle, 2 buffering, 3 ready, 4 ended
								if(playbackState == 2) {
									progressBar.setVisibility(View.VISIBLE);
									return;
								} else {
									progressBar.setVisibility(View.INVISIBLE);
									switch (playbackState) {
										case 1:
											// In state 1, a negative player.h() makes the screen
											// show a toast and finish instead of waiting.
											if (player.h() < 0) {
												player.c();
												Toast.makeText(getApplicationContext(), "Can not play the video", Toast.LENGTH_LONG).show();
												finish();
											}
											stateString = "ExoPlayer.STATE_IDLE      -";
											break;
										case 2:
											stateString = "ExoPlayer.STATE_BUFFERING -";
											break;
										case 3:
											final Timer t = new Timer();
											// The timer of an earlier ready state is cancelled, so
											// one runs at a time; the screen's destroy cancels it.
											if (progressTimer != null) {
												progressTimer.cancel();
											}
											progressTimer = t;
											// A delay of 0 and a period of 100 ms give a first
											// tick at once and then one every 100 ms on the
											// timer's own thread. Each tick posts its work to the
											// UI thread, because views may only be changed there.
											t.schedule(new TimerTask() {
												@Override
												public void run() {
													runOnUiThread(() -> {
													long millis = player.i();
													// Minutes are reduced by whole hours and seconds by
													// whole minutes, giving mm:ss. For example, 3725000
													// ms gives 62 - 60 = 2 minutes and 3725 - 3720 = 5
													// seconds, so "02:05"; any hours are dropped.
													String time = String.format("%02d:%02d",
															TimeUnit.MILLISECONDS.toMinutes(millis) -
																	TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
															TimeUnit.MILLISECONDS.toSeconds(millis) -
																	TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
													long millis2 = player.h();
													// The second value is formatted the same way and
													// appended after " / ", so 30000 and 60000 give
													// "00:30 / 01:00".
													time = time + " / "+String.format("%02d:%02d",
															TimeUnit.MILLISECONDS.toMinutes(millis2) -
																	TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis2)),
															TimeUnit.MILLISECONDS.toSeconds(millis2) -
																	TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis2)));
													timingView.setText(time);
													// Long integer division truncates: 30000 * 100 /
													// 60000 gives 50, and 59999 * 100 / 60000 gives 99.
													videoProgressBar.setProgress((int) ((player.i() * 100) / player.h()));
													// Once the bar reads 100, the timer cancels itself;
													// progressTimer still refers to it, and cancelling a
													// Timer again has no effect.
													if(videoProgressBar.getProgress() == 100) {
														t.cancel();
													}
													});
												}
											}, 0, 100);
											stateString = "ExoPlayer.STATE_READY     -";
											break;
										case 4:
											// Reaching state 4 submits the percentage and leaves
											// the screen through reportWatchProgress.
											reportWatchProgress();
											stateString = "ExoPlayer.STATE_ENDED     -";
											break;
									}
								}
								// Only non-buffering states reach this log.
								Log.i("player running", "changed state to " + stateString
										+ " playWhenReady: " + playWhenReady);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailed(String result) {
				Log.d("recharge", "onFailed: " + result);
			}
		});

		// Title and description come straight from the extras and are set at once, before either
		// request answers.
		String title = getIntent().getStringExtra("Title");
		adTitleView.setText(title);

		String description = getIntent().getStringExtra("Description");
		adDescriptionView.setText(description);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Playback paused when the app went to the background goes on.
		if (player != null) {
			player.a(true);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// In the background the video is paused rather than played on unseen.
		if (player != null) {
			player.a(false);
		}
	}

	@Override
	protected void onDestroy() {
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		// Leaving by the system back stops the player as the home button does.
		if (player != null) {
			player.c();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The home button reports progress and leaves this screen. Returning true keeps the
			// superclass from handling it as well. Before the player exists there is nothing
			// watched to report, and the screen is only left.
			if (player == null) {
				onBackPressed();
				return true;
			}
			player.c();
			reportWatchProgress();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Each row shows one AdItem's thumbnail; tapping it opens this same screen for that ad.
	 */
	public final class RelatedVideosAdapter extends RecyclerView.Adapter {

		private Context context;
		ArrayList<AdItem> videos = new ArrayList<>();

		public RelatedVideosAdapter(Context context, ArrayList<AdItem> videos) {
			// The list passed in replaces the default empty list, so the adapter shows the
			// caller's list itself.
			this.videos = videos;
			this.context = context;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// attachToRoot is false because RecyclerView attaches the row view itself.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_player_list_single_item, parent, false);
			RecyclerView.ViewHolder holder = new AdItemViewHolder(view);
			return holder;
		}

		@Override
		public int getItemCount() {
			return videos.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder rHolder, int position) {
			AdItemViewHolder holder = (AdItemViewHolder) rHolder;
			// The thumbnail string is passed into a Glide call chain started from context, with
			// thumbnailView as the last argument.
			com.bumptech.glide.b_2.b(context).d().a((Object) videos.get(position).adThumbnail).a(holder.thumbnailView);
			// The click handler uses the position captured when the row was bound.
			holder.thumbnailView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(AdvertisementVideoPlayActivity.this, AdvertisementVideoPlayActivity.class);
					// A tapped ad always opens with FragmentID "1", so its related strip comes
					// from "TOP_VIDEOS" whatever list this screen showed, and no CategoryID is
					// passed.
					intent.putExtra("FragmentID", "1");
					intent.putExtra("Description", videos.get(position).adDescription);
					// The adID is sent as text because onCreate reads "Video" with getStringExtra.
					intent.putExtra("Video", Integer.toString(videos.get(position).adID));
					intent.putExtra("Title", videos.get(position).adTitle);
					startActivity(intent);
				}
			});
		}

		public final class AdItemViewHolder extends RecyclerView.ViewHolder {
			ImageView thumbnailView;
			public AdItemViewHolder(View itemView) {
				super(itemView);
				// The image view is looked up once per holder and reused on each bind.
				thumbnailView = itemView.findViewById(R.id.ad_logo);
			}
		}
	}

	// Sends the watched percentage of the video to the server, then leaves the screen.
	public final void reportWatchProgress() {
		// The percentage is (int)(player.i() * 100 / player.h()) with truncating long division, so
		// 45000 and 60000 give "75". The server reply is only logged.
		AdService.submitViewPercentage(videoId, Integer.toString((int) (player.i() * 100 / player.h())), new ApiCallback() {
			@Override
			public void onSuccess(String result) {
				Log.i("recharge", "onSuccess: " + result);
			}
			@Override
			public void onFailed(String result) {
				Log.d("recharge", "onFailed: " + result);
			}
		});
		// The screen is left at once, without waiting for the submit callback.
		onBackPressed();
	}
}
