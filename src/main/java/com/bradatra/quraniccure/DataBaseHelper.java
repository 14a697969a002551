package com.bradatra.quraniccure;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper{  
	     
	  //The app's database folder; the constructor takes it from the Context, so the copy lands
	  //where openOrCreateDatabase looks.
	  private static String DB_Path = "/data/data/com.bradatra.quraniccure/databases/"; 
	 private static String DB_name = "commments.db";
	 private SQLiteDatabase myDatabase;  
	  private final Context mycontext;  
	 /** 
	 * Constructor 
	 * Takes and keeps a reference of the passed context in order to access to the application assets and resources. 
	 * @param context 
	 */  
	 public DataBaseHelper(Context context) {    
	super(context, DB_name, null, 1);        
	    this.mycontext = context;  
	    DB_Path = context.getDatabasePath(DB_name).getParent() + "/";
	 }   
	   
	/** 
	 * Creates a empty database on the system and rewrites it with your own database. 
	 * */  
	public void createdatabase() throws IOException{   
	    boolean dbexist = checkdatabase();   
	    // An existing file is kept, so a changed asset is never copied over it.
	    if(dbexist) {    
		    }
	    else  {   
	       // Opening through the helper creates the databases folder and an empty file, so
	       // FileOutputStream can write to the path. Closing first lets the copy replace that
	       // file.
	       this.getReadableDatabase().close();   
	try {  
	      copydatabase();    
	       }     
	catch (IOException e) {         
	// A failed copy is logged, and the empty or partial file is deleted so that checkdatabase
	// reports it absent and the next start copies again; the caller gets the error.
	Log.i("User", e.getMessage());    
	mycontext.deleteDatabase(DB_name);
	throw e;
	       }   
	       }
         }
	/** 
	 * Check if the database already exist to avoid re-copying the file each time you open the application. 
	 * @return true if it exists, false if it doesn't 
	 */ 
	private boolean checkdatabase() {    
	SQLiteDatabase checkdb = null;    
	try{        
	      String mypath = DB_Path+ DB_name;        
	      // Any SQLiteException, including one for a missing file, counts as absent.
	      checkdb = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);   
	          }   
	catch(SQLiteException e){    }    
	if(checkdb != null){         
	       checkdb.close();        }    
	return checkdb != null; 
	    }
	 /** 
	* Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled. 
	* This is done by transferring ByteStream. 
	* */   
	private void copydatabase() throws IOException{   
	InputStream myInput = mycontext.getAssets().open(DB_name);    
	String outfilename = DB_Path + DB_name;    
	OutputStream myoutput = new FileOutputStream(outfilename); 
	   
	byte[] buffer = new byte[1024];   
	          int length;  
	     // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
	     // actually read.
	     while ((length = myInput.read(buffer))>0){    
	          myoutput.write(buffer, 0, length);   }   
	              myoutput.flush(); 
	   
	        myoutput.close(); 
	   
	                    myInput.close(); }  
	        /** 
	   * Open the database, so we can query it 
	   * @throws IOException 
	   */  
	public void opendataBase() throws IOException{

		String mypath = DB_Path + DB_name;
		myDatabase = SQLiteDatabase.openDatabase(mypath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}
	   /** 
	   * Close the database if you ever opened it 
	   */   @Override    
	public synchronized void close() {        
	        // Closes the handle from opendataBase before the helper's own.
	        if(myDatabase != null)            myDatabase.close();         
	        super.close();  
	        }
	     @Override
	public void onCreate(SQLiteDatabase db) {    }
	       
	    @Override    
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {                
		 }  
	    }
