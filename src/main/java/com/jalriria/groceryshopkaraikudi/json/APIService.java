/*
 * Declares the shop backend's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation at run time. ApiUtils and ApiUtils1 each create an instance against their own
 * base URL, so the same methods reach two hosts. Product-list endpoints answer with a
 * ProductDetails wrapper, while the category, banner, location, pincode and delivery-time
 * endpoints answer with a bare JSON array parsed into a List. A method with a @Body parameter
 * sends that model as the request body, encoded by the converter the Retrofit instance was built
 * with, and the Gson annotations on the models decide the JSON keys.
 */
package com.jalriria.groceryshopkaraikudi.json;

import com.jalriria.groceryshopkaraikudi.model.BannerDetails;
import com.jalriria.groceryshopkaraikudi.model.CategoryDetails;
import com.jalriria.groceryshopkaraikudi.model.ChargesList;
import com.jalriria.groceryshopkaraikudi.model.DeliveryTimeDetails;
import com.jalriria.groceryshopkaraikudi.model.Locations;
import com.jalriria.groceryshopkaraikudi.model.OrderList;
import com.jalriria.groceryshopkaraikudi.model.OrderStatusList;
import com.jalriria.groceryshopkaraikudi.model.PincodeDetails;
import com.jalriria.groceryshopkaraikudi.model.ProductDetails;
import com.jalriria.groceryshopkaraikudi.model.WhatsAppDetails;
import com.jalriria.groceryshopkaraikudi.model.search.SearchProduct;
import com.jalriria.groceryshopkaraikudi.model.search.SearchProductsDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every endpoint is a POST, even those sending no body. Paths are relative, so Retrofit resolves
 * them under the base URL, keeping any path segment it carries. A returned Call does nothing until
 * executed or enqueued, and each Call runs only once.
 */
public interface APIService {


    @POST("dashboard/get_all_products.php")
    Call<ProductDetails> getProductList();

    @POST("dashboard/get_all_products_what_new.php")
    Call<ProductDetails> getNewProductList();

    @POST("dashboard/get_all_recommend_product.php")
    Call<ProductDetails> getRecommendedProduct();

    @POST("dashboard/get_main_category.php")
    Call<List<CategoryDetails>> getMainCategoryList();

    @POST("dashboard/get_sub_category.php")
    Call<List<CategoryDetails>> getCategoryList();

    @POST("dashboard/get_banner.php")
    Call<List<BannerDetails>> getBannerList();

    /**
     * Although the path names a banner, the response is read as ProductDetails, the same shape as
     * the product lists, and the two methods below do the same.
     */
    @POST("dashboard/get_banner2.php")
    Call<ProductDetails> getRecommendedProduct2();

    @POST("dashboard/get_banner3.php")
    Call<ProductDetails> getRecommendedProduct3();

    @POST("dashboard/get_banner4.php")
    Call<ProductDetails> getRecommendedProduct4();

    @POST("dashboard/search_products.php")
    Call<SearchProductsDetails> searchProductKeywords(@Body SearchProduct data);

    @POST("dashboard/get_whatsappno.php")
    Call<WhatsAppDetails> getWhatsAppList();

    /**
     * Sends one PincodeDetails as the body and expects a JSON array of that type back, so a reply
     * holding a single JSON object fails to parse as a List.
     */
    @POST("dashboard/api/product/pincode.php")
    Call<List<PincodeDetails>> getPincode(@Body PincodeDetails data);

    @POST("dashboard/api/product/delivery_time.php")
    Call<List<DeliveryTimeDetails>> getDeliveryTime(@Body DeliveryTimeDetails data);

    @POST("dashboard/get_location.php")
    Call<List<Locations>> getLocations();

    @POST("dashboard/api/product/create.php")
    Call<OrderList> saveorderdetails(@Body OrderList order);

    @POST("dashboard/api/product/status_update.php")
    Call<OrderStatusList> updateStatus(@Body OrderStatusList orderStatus);

    @POST("dashboard/get_packing.php")
    Call<ChargesList> chargeListStatus();
}
