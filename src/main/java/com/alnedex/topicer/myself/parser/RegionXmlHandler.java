/*
 * Builds a list of provinces, each with its cities, from SAX events. A province start tag opens a
 * new ProvinceModel with an empty city list, and a city start tag opens a new CityModel. Their end
 * tags add the city to the current province and the province to provinceList. A city is therefore
 * attached to the most recently started province, and getProvinceList is read once parsing has
 * finished.
 */
package com.alnedex.topicer.myself.parser;

import com.alnedex.topicer.myself.model.CityModel;
import com.alnedex.topicer.myself.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RegionXmlHandler extends DefaultHandler {

    private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
    ProvinceModel currentProvince = new ProvinceModel();
    CityModel currentCity = new CityModel();

    public List<ProvinceModel> getProvinceList() {
        return provinceList;
    }

    @Override
    public void startDocument() throws SAXException {

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if(qName.equals("province")){
            currentProvince = new ProvinceModel();
            // Attributes are read by position, not by name: the first is taken as the name and the
            // second as the code, so their order in the XML matters.
            currentProvince.setName(attributes.getValue(0));
            currentProvince.setProvincecode(attributes.getValue(1));
            currentProvince.setCityList(new ArrayList<CityModel>());
        }else if(qName.equals("city")){
            currentCity = new CityModel();
            currentCity.setName(attributes.getValue(0));
            currentCity.setCitycode(attributes.getValue(1));
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {

    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if(qName.equals("city")){
            currentProvince.getCityList().add(currentCity);
        }else if(qName.equals("province")){
            provinceList.add(currentProvince);
        }

    }

}
