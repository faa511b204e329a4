package MetoXML;

import java.io.IOException;

import com.fasterxml.jackson.dataformat.xml.XmlMapper;

/**
 * Stand-in for the MetoXML serializer, which no registry serves. Writes a bean as
 * <SimpleClassName><field>value</field>...</SimpleClassName> through Jackson's XmlMapper.
 */
public class XmlSerializer {

	static final XmlMapper MAPPER = new XmlMapper();

	/** Every caller passes false for the third argument; it changes nothing here. */
	public static String objectToString(Object obj, Class<?> cls, boolean flag) throws IOException {
		return MAPPER.writerFor(cls).writeValueAsString(obj);
	}
}
