/*
 * Wraps a platform BBFileStream as a c_Stream. Opening goes through m_OpenStream, which maps
 * append mode "a" to "u" and then seeks to the end, so writes append. m_Open returns null on
 * failure, while m_FileStream_new reports an error instead. p_Read and p_Write forward to the
 * wrapped stream and need it open, that is, not yet passed to p_Close.
 */
package com.selratec.candycrazy;

//${TRANSCODE_BEGIN}

class c_FileStream extends c_Stream{
	BBFileStream m__stream=null;
	
    public final c_FileStream m_FileStream_new( String path,String mode ){
        super.m_Stream_new();
        m__stream=m_OpenStream( path,mode );
        if( m__stream==null ) bb_std_lang.error( "Failed to open stream" );
        return this;
    }
    	
	public final c_FileStream m_FileStream_new2( BBFileStream stream ){
		super.m_Stream_new();
		this.m__stream=stream;
		return this;
	}
	
	public final c_FileStream m_FileStream_new3(){
		super.m_Stream_new();
		return this;	
	}
	
	public static BBFileStream m_OpenStream( String path,String mode ){
		BBFileStream stream=new BBFileStream();
		String newMode=mode;
		if( newMode.compareTo("a")==0 ) newMode="u";
		if( !stream.Open( path,newMode ) ) {
			stream=null;
		} else {
			if( mode.compareTo("a")==0 ) stream.Seek( stream.Length() );
		}
		return stream;
	}
	
	public static c_FileStream m_Open( String path,String mode ){
		BBFileStream stream=c_FileStream.m_OpenStream( path,mode );
		return stream!=null ? new c_FileStream().m_FileStream_new2( stream ) : null;
	}
	@Override
	public final void p_Close(){
		// Clearing the field makes a second p_Close do nothing.
		if( (m__stream)!=null ){
			m__stream.Close();
			m__stream=null;
		}
	}
	@Override
	public final int p_Read( c_DataBuffer buffer,int offset,int count ){
		return m__stream.Read( buffer,offset,count );
	}	
	@Override
	public final int p_Write( c_DataBuffer buffer,int offset,int count ){
		return m__stream.Write( buffer,offset,count );
	}	
}

//${TRANSCODE_END}
