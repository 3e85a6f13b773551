/*
 * A pool worker that handles one key/parameter pair from sharedQueue on each call to work. It
 * sends a GET to targetUrl with those parameters, parses the page, removes carriage returns, and
 * puts the key and result on outputQueue; a null page gives a null result. When the request throws
 * IOException, the key's failure count in the shared blackList rises and the pair is put back on
 * sharedQueue. Once the count passes 10, an empty result is emitted instead.
 */
package core;

import core.http.HTTPRequest;

import java.io.IOException;
import java.net.Proxy;
import java.util.AbstractMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

class Connection extends ViewerThread {
	BlockingQueue<Map.Entry<String, String>> sharedQueue;
	BlockingQueue<Map.Entry<String, String>> outputQueue;
	private HTTPRequest req;
	private String targetUrl;
	private volatile Hashtable<String, Integer> blackList;
	
	public Connection(BlockingQueue<Map.Entry<String, String>> queue, 
			BlockingQueue<Map.Entry<String, String>> outputQueue, 
			Hashtable<String, Integer> blackList, 
			Proxy proxy,
			String targetUrl) {
		super();
		this.sharedQueue = queue;
		this.outputQueue = outputQueue;
		this.req = new HTTPRequest(proxy);
		this.targetUrl = targetUrl;
		this.blackList = blackList;
	}
	
	@Override
	protected void work() {
		Map.Entry<String, String> parameters = null;
		try {
			parameters = sharedQueue.take();
			String httpPage = req.executeGet(targetUrl, parameters.getValue());
			String result = null;
			if (httpPage != null) {
				result = HTTPParse.parse(httpPage);
				result 		= result.replaceAll("\r", "");
			}
			outputQueue.put(new AbstractMap.SimpleEntry<String, String>(parameters.getKey(), result));
			Thread.sleep(20);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("Need to Blacklisting:"+parameters.getKey());
			int amount = 0;
			// All pool threads share this table, so the read-then-write of a key's count must not
			// interleave between threads.
			synchronized (blackList) {
				System.out.println("Blacklisting:"+parameters.getKey());
				if (blackList.containsKey(parameters.getKey())) {
					// On a key's first failure the count is stored as 0, so stored counts run from
					// 0 to 10; the twelfth failure gives amount 11, which ends the retries with an
					// empty result.
					amount = blackList.get(parameters.getKey()) + 1;
					System.out.println("Contains:"+amount);
				}
				System.out.println("Amount:"+amount);
				if (amount > 10) {
					try {
						outputQueue.put(new AbstractMap.SimpleEntry<String, String>(parameters.getKey(), ""));
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				else {
					System.out.println("Saving:"+amount);
					blackList.put(parameters.getKey(), amount);
					try {
						sharedQueue.put(parameters);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
	}
}
