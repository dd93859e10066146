/*
 * Expandable list adapter for the check-up screen. Groups are CheckItem entries drawn from their
 * icon and title resources; children come from a parallel list indexed by group position. Only
 * groups 0 and 3 expose children: group 0 holds AppCacheInfo cache entries shown with name and
 * formatted size, group 3 holds APK file path strings whose icon is read through the package
 * manager. Every other group reports no children.
 */
package com.mb.safetool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ho.fudlkl.R;
import com.mb.model.AppCacheInfo;
import com.mb.model.CheckItem;
import com.mb.model.GroupViewHolder;
import com.mb.model.ItemViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class CheckUpExpandableAdapter extends BaseExpandableListAdapter {

	// 定义变量
	private LayoutInflater inflater;
	// 定义组的数据
	private List groups;
	// 定义孩子的数据
	private List children;
	
	private Context context;

	// 传递数据
	public CheckUpExpandableAdapter(Context context, List groups, List children) {
		this.groups = groups;
		this.children = children;
		this.context = context;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		
		// Only groups 0 and 3 are read from children; any other group returns null, matching
		// getChildrenCount, which reports 0 for them.
		if(groupPosition==0){
			List list = (List) children.get(groupPosition);
			return list.get(childPosition);
		}else if(groupPosition==3){
			return ((List) children.get(groupPosition)).get(childPosition);
		}else{
			return null;
		}
	}
	
	/**
	 * Returns the text between the last '/' and the last '.', or null when either is missing;
	 * "/sdcard/dl/game.apk" gives "game".
	 */
	public String extractFileName(String url) {
		
		String name = null;
		int start = url.lastIndexOf("/");
		int end = url.lastIndexOf(".");
		if (start != -1 && end != -1) {
			name = url.substring(start + 1, end);
			
		}
		return name;
}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within the group, and hasStableIds returns false, so the list
		// does not rely on them surviving data changes.
		return childPosition;
	}

	@SuppressLint("NewApi")
	@Override
	public View getChildView(final int groupPosition, 
			final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// 定义布局加载

		ItemViewHolder holder;
		
		inflater = LayoutInflater.from(context);

		// 加载布局
		if (convertView == null) {
		
			convertView = inflater.inflate(R.layout.check_up_child, null);
			
			holder = new ItemViewHolder();
			
			holder.icon = (ImageView)convertView.findViewById(R.id.iv_checkup_child_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_checkup_child_name);
			holder.size = (TextView) convertView.findViewById(R.id.tv_checkup_child_size);
			
			convertView.setTag(holder);
		}else{
			
			holder = (ItemViewHolder)convertView.getTag();
		}
		
		if(groupPosition==0){
			List list = (List) children.get(groupPosition);
			holder.icon.setBackground(((AppCacheInfo)list.get(childPosition)).icon);
			holder.name.setText(((AppCacheInfo)list.get(childPosition)).name+"的垃圾");
			long size = ((AppCacheInfo)list.get(childPosition)).size;
			// The ".00" pattern always prints two decimal places.
			DecimalFormat df=new DecimalFormat(".00");
			String str="";
			// Sizes are bytes: under 1024 they show "1KB"; the MB branch needs the whole-megabyte
			// quotient above 1, so 1,572,864 gives 1 and shows "1536.00KB", while 3,145,728 shows
			// "3.00MB".
			if((size/1024)<1){
				str="1KB";
			}else if((size/1024/1024)>1){
				str = df.format(size/1024.0/1024)+"MB";
			}else{
				str = df.format(size/1024.0)+"KB";
			}
			holder.size.setText(str);
			
		}else if(groupPosition==3){
			PackageManager pm = context.getPackageManager();
			List list = (List) children.get(groupPosition);
			// getPackageArchiveInfo returns null when the file cannot be parsed as a package, so
			// the icon and size text fall back to null and "" below.
			PackageInfo info = pm.getPackageArchiveInfo((String) list.get(childPosition),PackageManager.GET_ACTIVITIES);
			
			
			holder.icon.setBackground(info == null ? null : info.applicationInfo.loadIcon(pm));
			// ".apk" is appended before extraction, so the last '.' is the added one:
			// "/sdcard/dl/game.apk" becomes "game.apk.apk" and yields "game.apk".
			holder.name.setText(this.extractFileName((String) list.get(childPosition)+".apk"));
			holder.size.setText(info == null ? "" : info.applicationInfo.sourceDir);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		if(groupPosition==0){
			List list = (List) children.get(groupPosition);
			return list.size();
		}else if(groupPosition==3){
			List list = (List) children.get(groupPosition);
			return list.size();
		}else{
			return 0;
		}
		
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// 定义布局加载

		GroupViewHolder holder;
		
		inflater = LayoutInflater.from(context);

		// 加载布局
		if (convertView == null) {
		
			convertView = inflater.inflate(R.layout.check_up_group, null);
			
			holder = new GroupViewHolder();
			
			holder.icon = (ImageView)convertView.findViewById(R.id.iv_checkUpGroup_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_checkUpGroup_name);
			
			convertView.setTag(holder);
		}else{
			
			holder = (GroupViewHolder)convertView.getTag();
		}
		
		// Background is set on every bind because convertView may be a recycled row.
		convertView.setBackgroundColor(Color.WHITE);
		holder.icon.setBackgroundResource(((CheckItem)groups.get(groupPosition)).iconRes);
		holder.name.setText(((CheckItem)groups.get(groupPosition)).titleRes);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}



	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable, so taps on child rows produce no child click events.
		return false;
	}

}
