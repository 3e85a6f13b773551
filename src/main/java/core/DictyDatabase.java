/*
 * Fetches protein sequence records for identifiers from a remote CGI endpoint, using ten
 * Connection threads. search puts an id and its query string on sharedQueue unless the id is
 * already in results. The Connections put key/result pairs on outputQueue, and the miniWorker
 * thread moves each pair into results and calls notifyAll. retrieveSearch blocks on the results
 * monitor until its id arrives or stopWorking is called. results serves both as the cache and as
 * the lock and signal between these threads.
 */
package core;

import core.http.HTTPRequest;

import java.net.Proxy;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class DictyDatabase {
	private final String url = "http://dictybase.org/db/cgi-bin/dictyBase/yui/get_fasta.pl";
	public enum SequenceType { PROTEIN };
	
	private final int poolSize = 10;
	private HTTPRequest req;
	ArrayList<Connection> 	connectionPool;
	BlockingQueue<Map.Entry<String, String>> sharedQueue;
	BlockingQueue<Map.Entry<String, String>> outputQueue;
	Hashtable<String, String> 	results;
	Hashtable<String, Integer> 	blackList;
	private boolean stopWorking;
	
	miniWorker w;
	
	public DictyDatabase(Proxy proxy) throws Exception {
		connectionPool = new ArrayList<Connection>();
		sharedQueue = new LinkedBlockingQueue<Map.Entry<String, String>>();
		outputQueue = new LinkedBlockingQueue<Map.Entry<String, String>>();
		results = new Hashtable<String, String>();
		blackList = new Hashtable<String, Integer>();
		stopWorking = false;
		
		req	= new HTTPRequest(proxy);
		// Each Connection is started right away, so from here on the threads block on sharedQueue
		// waiting for searches.
		for (int i = 0; i < poolSize; i++) {
			connectionPool.add(new Connection(sharedQueue, outputQueue, blackList, proxy, url));
			connectionPool.get(i).start();
		}
		w = new miniWorker(outputQueue, results);
		w.start();
	}
	
	private String sequenceType(SequenceType type) {
		switch (type) {
		case PROTEIN:
			return "Protein";
		}
		return null;
	}
	
	/**
	 * For example, PROTEIN with id abc gives "decor=1&primary_id=abc&sequence=Protein", which the
	 * Connection sends as the GET parameters.
	 */
	private String buildParameters(SequenceType type, String primaryId) {
		StringBuilder sb = new StringBuilder();
		sb.append("decor=1&");
		sb.append("primary_id=");
		sb.append(primaryId);
		sb.append("&sequence=");
		sb.append(sequenceType(type));
		return sb.toString();
	}
	
	/**
	 * Only ids already answered return early; an id searched twice before its first answer arrives
	 * is queued and fetched twice.
	 */
	public void search(SequenceType type, String toSearch) {
		synchronized (results) {
			if (results.containsKey(toSearch)) {
				return;
			}
		}
		
		try {
			sharedQueue.put(new AbstractMap.SimpleEntry<String, String>(toSearch, buildParameters(type, toSearch)));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public String retrieveSearch(String toSearch) {
		System.out.println("Retrieving: "+toSearch);
		
		synchronized (results) {
			// The loop rechecks after every wake, because notifyAll fires for any key that
			// arrives. Once stopWorking is set the wait ends, and null is returned if the id never
			// arrived.
			while (!results.containsKey(toSearch) && !stopWorking) {
				try {
					results.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (results.containsKey(toSearch)) {
				return results.get(toSearch);
			}
			return null;
		}
	}
	
	public String parse(String str) {
		return HTTPParse.parse(str);
	}
	
	/**
	 * The notifyAll comes after the flag is set, so any thread blocked in retrieveSearch wakes,
	 * sees stopWorking, and returns.
	 */
	public void stopWorking() {
		w.stopThread();
		stopWorking = true;
		for (Connection con : connectionPool) {
			con.stopThread();
		}
		synchronized (results) {
			results.notifyAll();
		}
	}
	
	class miniWorker extends ViewerThread {
		BlockingQueue<Map.Entry<String, String>> myQueue;
		Hashtable<String, Integer> blackList;
		Hashtable<String, String> resultHandler;
		
		public miniWorker(BlockingQueue<Map.Entry<String, String>> outputQueue, Hashtable<String, String> results) {
			blackList = new Hashtable<String, Integer>();
			this.myQueue = outputQueue;
			this.resultHandler = results;
		}
		
		@Override
		protected void work() {
			try {
				Map.Entry<String, String> entry = myQueue.take();
				synchronized (resultHandler) {
					System.out.println("Found: "+entry.getKey());
					// Hashtable rejects null values, so a page that was not fetched is stored as
					// "" to still mark the key present and wake waiters.
					if (entry.getValue() == null) {
						resultHandler.put(entry.getKey(), "");
					}
					else {
						resultHandler.put(entry.getKey(), entry.getValue());
					}
					resultHandler.notifyAll();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
