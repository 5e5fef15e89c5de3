/*
 * Shows a list of revelations fetched from the server when the view is created. The adapter is
 * filled from the JSON response, and the empty view stands in until the list has rows.
 */
package com.velralix.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Response;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.RevelationsAdapter;
import com.velralix.utils.NetUtils;

import org.json.JSONObject;

/**
 * 爆料标签页：服务器上的爆料
 */
public class RevelationsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_revelations, container, false);
		ListView listView = (ListView) view.findViewById(R.id.revelations_list);
		// The empty view shows whenever the adapter has no rows, including before the response
		// arrives.
		listView.setEmptyView(view.findViewById(R.id.revelations_empty));
		final RevelationsAdapter adapter = new RevelationsAdapter(getContext());
		listView.setAdapter(adapter);
		// The fetch runs on every onCreateView, so each time the view is rebuilt the list is
		// loaded again.
		NetUtils.getInstance(getContext()).getRevelations("", new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				adapter.setData(response);
			}
		}, null);
		return view;
	}

	public void goneView() {
	}
}
