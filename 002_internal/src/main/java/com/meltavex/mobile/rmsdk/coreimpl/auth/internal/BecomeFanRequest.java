/*
 * Models the "page.becomeFan" call. Its only required parameter, page_id, is set through the
 * nested Builder, and the reply is decoded into BecomeFanResponse.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

@RestMethodName("page.becomeFan")
public class BecomeFanRequest extends RequestBase<BecomeFanResponse>{
	
    @RequiredParam("page_id")
	private long pageId;
	
	
	private BecomeFanRequest(){
		
	}
	
	public long getPageId() {
		return pageId;
	}
	
	public void setPageId(long pageId) {
		this.pageId = pageId;
	}

	@Override
	public Class<BecomeFanResponse> getGenericType() {
		return BecomeFanResponse.class;
	}


	public static class Builder{
		private BecomeFanRequest request;
		
		/**
		 * The private constructor makes this builder the only way to get an instance. create
		 * returns the same object on every call, so a later setPageId changes a request that was
		 * already handed out.
		 */
		public Builder(long pageId){
			request =new BecomeFanRequest();
			request.pageId=pageId;
		}
		
		public BecomeFanRequest create(){
			return request;
		}
	}
}
