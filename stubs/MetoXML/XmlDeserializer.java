package MetoXML;

import java.io.IOException;

/**
 * Stand-in for the MetoXML deserializer, which no registry serves. Reads a bean back from the
 * form XmlSerializer writes, through Jackson's XmlMapper.
 */
public class XmlDeserializer {

	public static Object stringToObject(String xml, Class<?> cls) throws IOException {
		return XmlSerializer.MAPPER.readValue(xml, cls);
	}
}
