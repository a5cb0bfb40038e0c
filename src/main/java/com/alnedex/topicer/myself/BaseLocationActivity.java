/*
 * A base activity that loads the region list from the province_data.xml asset and turns a saved
 * province and city code into names. Subclasses must call loadLocation before reading the lookup
 * fields. It fills the matched codes and names, the province name array, the name-to-code maps for
 * provinces and cities, and each province's city names, and finally copies the match into
 * selectModel. The current user is captured in onCreate.
 */
package com.alnedex.topicer.myself;

import android.content.res.AssetManager;
import android.os.Bundle;

import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.myself.model.CityModel;
import com.alnedex.topicer.myself.model.ProvinceModel;
import com.alnedex.topicer.myself.model.SelectModel;
import com.alnedex.topicer.myself.parser.RegionXmlHandler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class BaseLocationActivity extends BaseActivity
{
	protected String provinceCode, cityCode;
	protected String provinceName, cityName;
	/**
	 * Both code maps are keyed by display name, so two entries with the same name keep only the
	 * last code.
	 */
	protected Map<String, String> provinceCodeMap = new HashMap<String, String>();
	protected Map<String, String> cityCodeMap = new HashMap<String, String>();
	protected Map<String, String[]> cityNamesMap = new HashMap<String, String[]>();

	protected String[] provinceNames;
	protected UserManager userManager;
	protected UserResult.User user;
	protected SelectModel selectModel = new SelectModel();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		userManager = UserManager.getInstance();
		user = userManager.getUser();
	}

	protected void loadLocation(String privoce, String city)
	{
		AssetManager asset = getAssets();
		InputStream input;
		SAXParserFactory spf = null;
		SAXParser parser = null;
		List<ProvinceModel> provinceList = null;
		try
		{
			input = asset.open("province_data.xml");
			spf = SAXParserFactory.newInstance();
			parser = spf.newSAXParser();
			RegionXmlHandler handler = new RegionXmlHandler();
			parser.parse(input, handler);
			input.close();
			provinceList = handler.getProvinceList();
			if (provinceList != null && !provinceList.isEmpty())
			{
				for (int i = 0; i < provinceList.size(); i++)
				{
					// Province codes from the file are trimmed before a case-insensitive match,
					// while city codes are compared without trimming. The first match wins and
					// ends each search.
					if (provinceList.get(i).getProvincecode().trim().equalsIgnoreCase(privoce))
					{
						provinceName = provinceList.get(i).getName();
						provinceCode = provinceList.get(i).getProvincecode();
						List<CityModel> citylist = provinceList.get(i).getCityList();
						if (citylist != null && !citylist.isEmpty())
						{
							for (int j = 0; j < citylist.size(); j++)
							{
								if (citylist.get(j).getCitycode().equalsIgnoreCase(city))
								{
									cityName = citylist.get(j).getName();
									cityCode = citylist.get(j).getCitycode();
									break;
								}
							}
						}
						break;
					}
				}
			}
			// This loop runs over every province whether or not a match was found, so the arrays
			// and maps cover the whole list.
			provinceNames = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++)
			{
				provinceNames[i] = provinceList.get(i).getName();
				provinceCodeMap.put(provinceList.get(i).getName(), provinceList.get(i).getProvincecode());
				List<CityModel> citylist = provinceList.get(i).getCityList();
				String[] citiesString = new String[citylist.size()];
				for (int j = 0; j < citylist.size(); j++)
				{
					citiesString[j] = citylist.get(j).getName();
					cityCodeMap.put(citylist.get(j).getName(), citylist.get(j).getCitycode());
				}
				cityNamesMap.put(provinceList.get(i).getName(), citiesString);
			}
		}
		catch (Throwable e)
		{
			// Any failure ends here, including a missing asset or a null province list. Fields set
			// before the failure stay set.
			e.printStackTrace();

		}
		// selectModel is filled even after a failure, so an unmatched lookup copies null values
		// unless an earlier call had set the fields.
		selectModel.setCity(cityName);
		selectModel.setCitycode(cityCode);
		selectModel.setProvince(provinceName);
		selectModel.setProvincecode(provinceCode);
	}

}
