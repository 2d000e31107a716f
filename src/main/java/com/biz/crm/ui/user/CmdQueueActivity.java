/*
 * Shows pending offline commands plus a synthetic image-upload row, and lets the user upload
 * stored photos. The activity binds `ImageService` to obtain an `ImageOfflineManager`, whose queue
 * decides whether the image row is prepended to the list. The command list itself is loaded from
 * `QUEUE_1.cmd` and `QUEUE_1.log` on a new thread. The right toolbar button scans the temp photo
 * folder: empty files are deleted, and non-empty ones are uploaded and deleted on return code 100,
 * with deletions done through `handler` on the main thread. A broadcast receiver rebuilds the
 * image row, and `NormalCompleteEvent` removes finished commands by uid.
 */
package com.biz.crm.ui.user;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseActivity;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.ImageOfflineManager;
import com.biz.core.bean.ImagesEntity;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.BaseCommandPayload;
import com.biz.core.cmd.Command;
import com.biz.core.cmd.storage.CommandQueuePersistor;
import com.biz.core.utils.ImageService;
import com.biz.core.utils.ImageXMLHandler;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.UpLoadUtils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.event.NormalCompleteEvent;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CmdQueueActivity extends BaseTitleActivity {

    @InjectView(R.id.list) ListView mListView;

    private CmdQueueAdapter adapter;
    /**
     * A random uid created per activity instance marks the synthetic image-upload `Command`, so
     * `adapter.remove(uidImage)` can find and replace it.
     */
    private String uidImage = UUID.randomUUID().toString();
    /**
     * Created at the end of `initView`; `uploadImage` uses it to parse the server's return code.
     */
    private ImageXMLHandler imageXMLHandler = null;
    private NormalImageCompleteReceiver normalImageCompleteReceiver;
    /**
     * Null until `onServiceConnected` and reset to null on disconnect; `getQueueList` returns null
     * whenever it is null.
     */
    private ImageOfflineManager imageOfflineManager;

    /**
     * Binding is asynchronous, so the manager arrives later in `conn`. `BIND_AUTO_CREATE` creates
     * the service if it is not running.
     */
    protected void connOfflineManager() {
    	if (imageOfflineManager == null) {
			Intent intent =new Intent(CmdQueueActivity.this,ImageService.class);
	    	bindService(intent, conn, Context.BIND_AUTO_CREATE);
		}
    }
    
    /**
     * Returns a new list holding the service's queued images. It returns null when the service is
     * not yet bound or the remote call throws, and callers treat null as "no image row".
     */
    public List<ImagesEntity> getQueueList(){
		List<ImagesEntity> queueList = null;
		try {
			if (imageOfflineManager != null) {
				List<ImagesEntity> list = imageOfflineManager.getQueues();
				queueList = Lists.<ImagesEntity>newArrayList();
				queueList.addAll(list);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return queueList;
	}

    @Override
    protected void initView() {
    	// Binding starts before the layout is set, but the first `initData` may still see no
    	// manager because the connection callback comes later.
    	connOfflineManager();
        setContentView(R.layout.activity_swipe_menu_list_view);
        ButterKnife.inject(this);
        normalImageCompleteReceiver = new NormalImageCompleteReceiver();

        setToolbarTitle("离线队列");
        setToolBarRightText("重新上传");

        if (adapter == null) {
            adapter = new CmdQueueAdapter(this.getActivity());
        }
        // The receiver is unregistered in `onDestroy`; each broadcast on this action rebuilds the
        // image row.
        registerReceiver(normalImageCompleteReceiver, new IntentFilter("com.biz.bizsfa.utils.ImageService"));
        Intent service = new Intent(this.getActivity(), ImageService.class);
        // The service is also started, not only bound, so it keeps running after `unbindService`
        // in `onDestroy`.
        startService(service);
        initData();
        mListView.setAdapter(adapter);
        imageXMLHandler = new ImageXMLHandler();
    }


    @Override
    public void onRightButtonClicked(View v) {
    	
    	// Upload only starts when the service reports no queued images or is not bound. Each
    	// `getQueueList` call here is a separate remote query.
    	if(getQueueList() == null || getQueueList().size() == 0){
    		ToastUtil.showToast(this.getActivity(), "开始上传...");
        	uploadImage();
    	}
    	
    	
    }
    
  /**
   * Keeps files in the temp photo folder whose names contain "_" and splits them by whether
   * `FileInputStream.available()` reports zero bytes. Example: `a_1.jpg` (2 KB), `b_2.jpg` (0
   * bytes) and `c.jpg` give `c.jpg` ignored, `b_2.jpg` deleted via message 2, and `a_1.jpg`
   * uploaded.
   */
  public void uploadImage(){
    	
    
    	try {
    		
    		if (new File(Global.FILE_SAVE_PHOTO_TEMP_DIR).exists()) {
    			File[] listFile = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR).listFiles();
        		List<File> newListFile = new ArrayList<>() ;
        		List<File> newNotEmptyListFile = new ArrayList<>() ;
        		List<File> newEmptyListFile = new ArrayList<>() ;
        		
        			for (int i = 0; i < listFile.length; i++) {
        				if (listFile[i].getName().contains("_")) {
        					newListFile.add(listFile[i]) ;
    					}
    				}
        			
        			for (int i = 0; i < newListFile.size(); i++) {
        				FileInputStream fis = new FileInputStream(newListFile.get(i)) ;
        				int avaliable = fis.available();
        				fis.close();
        				if (0 != avaliable) {
        					newNotEmptyListFile.add(newListFile.get(i)) ;	
						}
        				else{
        					newEmptyListFile.add(newListFile.get(i)) ;
        				}
    				}
        			
        			if (newEmptyListFile.size() != 0) {
        				// Emissions are handled on a new thread, and each file is posted to
        				// `handler`, which deletes it on the main thread.
        				Observable.from(newEmptyListFile)
    					.subscribeOn(AndroidSchedulers.mainThread())
    					.observeOn(Schedulers.newThread())
    					.subscribe(file->{
    						
    						Message msg = new Message() ;
    						msg.what = 2 ;
    						msg.obj = file.getAbsolutePath() ;
    						handler.sendMessage(msg) ;
    						
    					});
					}
        			
        			if (newNotEmptyListFile.size() != 0) {
        				
        				Observable.from(newNotEmptyListFile)
        				.subscribeOn(AndroidSchedulers.mainThread())
    					.observeOn(Schedulers.newThread())
    					.subscribe(file->{
    						// The upload runs on the background thread. Only return code 100 sends
    						// message 1; any other code leaves the file in place for a later
    						// attempt.
    						String log = UpLoadUtils.uploadStoredFile(file);
        			    	if (imageXMLHandler.getReturnCode(log).intValue() == 100) {
        			    		Message msg = new Message() ;
        			    		msg.what = 1 ;
        			    		msg.obj = file.getAbsolutePath() ;
        						handler.sendMessage(msg) ;
        			    	}
    					});
        			}
        			
			}
		} catch (Exception e) {
			// Any exception while scanning or opening files ends the whole scan and is only
			// printed.
			e.printStackTrace();
		}
    
    }
  
  @Override
  protected void onDestroy() {
	  // Both the receiver and the service connection are set up in `initView`, so this teardown
	  // assumes `initView` has run.
	  super.onDestroy();
	  unregisterReceiver(normalImageCompleteReceiver);
	  unbindService(conn);
    }

    /**
     * Removes the finished command from the list, but only for events with a positive timestamp
     * and a non-empty uid.
     */
    public void onEventMainThread(NormalCompleteEvent event) {
        if (event != null && event.ts > 0 && !TextUtils.isEmpty(event.uid)) {
            if (adapter != null) {
                adapter.remove(event.uid);
            }
        }
    }

    /**
     * Reads the persisted queue on a new thread and handles the result on the main thread. When
     * the manager returns a queue (even an empty one), a synthetic `IMAGE_UPLOAD` command with uid
     * `uidImage` and extra set to the queue size goes first. On error only the progress view is
     * dismissed.
     */
    private void initData() {
        showProgressView("");
        RxUtil.bindNewThreadSendMainThread(getActivity(), load()).subscribe(list -> {
        	List<ImagesEntity> images = getQueueList();
            if (images != null) {
                Command command = new Command();
                command.setUid(uidImage);
                BaseCommandPayload payload = new BaseCommandPayload();
                payload.setAction(ActionType.IMAGE_UPLOAD);
                payload.setExtra(images == null ? 0 : images.size());
                command.setPayload(payload);
                list.add(0, command);
            }
            dissmissProgressView();

            if (adapter != null) {
                adapter.setList(list);
            }
        }, throwable -> {
            dissmissProgressView();
        });
    }

    /**
     * The action's id is a string resource id; a null action or a non-positive id falls back to
     * the "unknown" string.
     */
    private String getTypeName(ActionType actionType) {
        if (actionType != null && actionType.getId() > 0) {
            return getActivity().getString(actionType.getId());
        } else {
            return getActivity().getString(R.string.unknown);
        }
    }

    /**
     * The work is deferred until subscription: `loadQueue` fills `outQueue` from the two files,
     * which is emitted once and then completed.
     */
    private Observable<List<Command>> load() {
        return Observable.create(subscriber -> {
            List<Command> outQueue = Lists.newArrayList();
            CommandQueuePersistor.loadQueue(getQueuePersistentFile(), getQueuePersistentFileLog(), outQueue);
            subscriber.onNext(outQueue);
            subscriber.onCompleted();
        });
    }

    /**
     * Creates the save folder if needed. The file name is appended by plain string concatenation,
     * so `FILE_SAVE_DIR` must end with a path separator.
     */
    private File getQueuePersistentFile() {
        File appBasePath = new File(Global.FILE_SAVE_DIR);
        if (!appBasePath.exists()) {
            appBasePath.mkdirs();
        }
        return new File(Global.FILE_SAVE_DIR + "QUEUE_1.cmd");
    }

    private File getQueuePersistentFileLog() {
        File appBasePath = new File(Global.FILE_SAVE_DIR);
        if (!appBasePath.exists()) {
            appBasePath.mkdirs();
        }

        return new File(Global.FILE_SAVE_DIR + "QUEUE_1.log");
    }

    /**
     * Hides the status view and stores itself as the row's tag, which `getView` reads back when a
     * row is recycled.
     */
    class ViewHolder {
        @InjectView(R.id.title) TextView title;
        @InjectView(R.id.name) TextView name;
        @InjectView(R.id.status) TextView status;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            status.setVisibility(View.GONE);
            view.setTag(this);
        }
    }

    public class CmdQueueAdapter extends BaseAdapter {
        /**
         * A raw list that may mix types; only `Command` entries are drawn. `setList` keeps the
         * caller's list itself, so the receiver's `getList` edits this same list.
         */
        private List mList = Lists.newArrayList();
        Context mContext;

        public CmdQueueAdapter(Context context) {
            this.mContext = context;
        }

        public List getList() {
            return mList;
        }

        /**
         * A null list is ignored and the current list is kept.
         */
        public void setList(List list) {
            if (list != null) {
                mList = list;
                notifyDataSetChanged();
            }
        }

        /**
         * Returns 9999 for the image-upload row and the row's position for every other item.
         */
        @Override
        public int getItemViewType(int position) {
            Object object = getItem(position);
            if (object instanceof Command) {
                Command command = (Command) object;
                if (command.getPayload().getAction() == ActionType.IMAGE_UPLOAD) {
                    return 9999;
                }
            }
            return position;
        }

        /**
         * Removes only the first `Command` whose uid matches, then stops; an empty uid does
         * nothing.
         */
        public void remove(String uid) {
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            for (int i = 0; i < mList.size(); i++) {
                Object object = mList.get(i);
                if (object instanceof Command) {
                    Command command = (Command) object;
                    if (uid.equals(command.uid)) {
                        mList.remove(i);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mList != null ? mList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates `item_cmd_queue` with the application context when there is no recycled view;
         * otherwise it reuses the holder stored in the tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.item_cmd_queue, null);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Object object = getItem(position);
            if (object instanceof Command) {
                Command command = (Command) object;
                setTextViewText(viewHolder.title, getActivity().getString(R.string.format_cmd_queue_type, getTypeName(command.getPayload().getAction())));
                if (command.getPayload().getAction() == ActionType.IMAGE_UPLOAD) {
                	try {
                		// The folder is rescanned every time this row is drawn, so the count
                		// tracks deletions made by `handler`.
                		File[] listFile = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR).listFiles();
                		List<File> newListFile = new ArrayList<>() ;
                		List<File> newNotEmptyListFile = new ArrayList<>() ;
						for (int i = 0; i < listFile.length; i++) {
							if (listFile[i].getName().contains("_")) {
								newListFile.add(listFile[i]) ;
							}
						}
						
						for (int i = 0; i < newListFile.size(); i++) {
							FileInputStream fis = new FileInputStream(newListFile.get(i)) ;
							int avaliable = fis.available();
							fis.close();
							if (0 != avaliable) {
	    						newNotEmptyListFile.add(newListFile.get(i)) ;	
	    					}
						}
						
						// The count covers every file whose name contains "_", empty or not.
						// Example: `a_1` (non-empty) and `b_2` (empty) give 2.
						setTextViewText(viewHolder.name, getActivity().getString(R.string.format_cmd_queue_image, ""+newListFile.size()));
						
					} catch (Exception e) {
						e.printStackTrace();
					}
                } else {
                    // Non-image commands show their timestamp formatted as yyyy-MM-dd.
                    setTextViewText(viewHolder.name, getActivity().getString(R.string.format_cmd_queue_time, TimeUtil.format(command.ts, "yyyy-MM-dd")));
                }
            }
            return convertView;
        }
    }
    
    @SuppressLint("HandlerLeak") 
    private Handler handler=new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		switch (msg.what) {
			case 1:
				ToastUtil.showToast(getActivity(), msg.obj+"上传成功!");
				
				File file = new File(msg.obj.toString()) ;
        		if (file.exists()) {
					file.delete() ;
				}
        		// Redrawing makes `getView` rescan the folder, so the image count drops by the
        		// deleted file.
        		adapter.notifyDataSetChanged() ;
				
				break;
				
			case 2:
				File file2 = new File(msg.obj.toString()) ;
        		if (file2.exists()) {
					file2.delete() ;
				}
				break;

			default:
				break;
			}
    	}
    	
    } ;
    
    /**
     * Drops the old image row by `uidImage`, queries the queue again and prepends a fresh row when
     * the manager answers. Any exception is silently swallowed.
     */
    public class NormalImageCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (adapter != null && uidImage != null) {
                	List<ImagesEntity> images = getQueueList();
					adapter.remove(uidImage);
                    if (images != null) {
                        Command command = new Command();
                        command.setUid(uidImage);
                        BaseCommandPayload payload = new BaseCommandPayload();
                        payload.setAction(ActionType.IMAGE_UPLOAD);
                        payload.setExtra(images == null ? 0 : images.size());
                        command.setPayload(payload);
                        // This is the adapter's own list; it is edited in place and handed back to
                        // `setList` to trigger a redraw.
                        List list = adapter.getList();
                        if (list == null) {
                            list = Lists.newArrayList();
                        }
                        if (images != null) {
                        	list.add(0, command);
						}else {
							list.remove(0);
						}
                        adapter.setList(list);
                    }
                }
            } catch (Exception e) {

            }


        }
    }

	/**
	 * `onServiceConnected` wraps the binder with `Stub.asInterface`. A disconnect clears the
	 * manager, so `getQueueList` returns null until the service reconnects.
	 */
	private ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.i("", "onServiceDisconnected");
			imageOfflineManager = null;
		}
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			imageOfflineManager = ImageOfflineManager.Stub.asInterface(service);
			Log.i("", "onServiceConnected");
		}
	};
    
}
