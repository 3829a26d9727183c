/*
 * Defines a tameable, sitting spider mob type, its behaviour and its fixed-pose model.
 * initElements builds the entity type into the static entity field, which both CustomEntity
 * constructors and the breeding method read, so it has to be set before any instance is made. The
 * registered event handler pairs that type with a renderer that draws ModelSited using a single
 * texture. On every player interaction, CustomEntity works out its return value through several
 * branches and then runs SitToWalk62Procedure with the entity, its coordinates and its world.
 */
package spiders.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import spiders.SpidersRebornModElements;
import spiders.procedures.SitToWalk62Procedure;

@SpidersRebornModElements.ModElement.Tag
public class Spider62SitEntity extends SpidersRebornModElements.ModElement {
	public static EntityType entity = null;
	public Spider62SitEntity(SpidersRebornModElements instance) {
		super(instance, 307);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The custom client factory routes client-side spawning through the packet constructor,
		// and the hitbox is 0.5 by 0.5. The same "spider_62_sit" string is used both for the
		// builder and as the registry name.
		entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220320_c()
				.func_220321_a(0.5f, 0.5f).func_206830_a("spider_62_sit").setRegistryName("spider_62_sit");
		// The supplier reads the static field when it is called, not at this line, so whatever
		// entity holds at that point is what gets registered.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new ModelSited(), 0.5f) {
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("spiders_reborn:textures/vv.png");
					}
				});
	}
	public static class CustomEntity extends TameableEntity {
		/**
		 * Used on the client for spawn packets; it ignores the packet contents and depends on the
		 * static entity type having already been built.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses the Forge spawning packet so the client builds the entity through the custom
			// client factory set in initElements.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		protected void func_184651_r() {
			super.func_184651_r();
			// RandomWalkingGoal gets a speed argument of 0, and the goals are added with
			// priorities 1, 2 and 3 after the superclass goals.
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 0));
			this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(3, new SwimGoal(this));
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223224_c_;
		}

		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false whatever distance is passed in.
			return false;
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Both sounds are looked up by registry name on each call instead of being cached.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		/**
		 * Arrow and potion projectiles, and four specific damage sources, are rejected by
		 * returning false before the superclass ever sees them. Every other source goes to super.
		 */
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			// A spawn egg skips all of the taming and healing logic.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// On this side nothing changes; the result only reports whether the owner or a
				// matching item would be handled.
				retval = this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack);
			} else if (this.func_70909_n()) {
				// This if has no braces and no else. If a non-owner uses a tamed entity, none of
				// the inner branches run and retval stays true.
				if (this.func_152114_e(sourceentity))
					if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
						this.func_175505_a(sourceentity, itemstack);
						this.func_70691_i((float) item.func_219967_s().func_221466_a());
						retval = true;
					} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
						this.func_175505_a(sourceentity, itemstack);
						this.func_70691_i(4);
						retval = true;
					} else {
						retval = super.func_184645_a(sourceentity, hand);
					}
			} else if (this.func_70877_b(itemstack)) {
				this.func_175505_a(sourceentity, itemstack);
				// nextInt(3) == 0 gives a one-in-three chance, and taming also needs the Forge
				// tame event call to return false. Any failure sends status byte 6 instead of 7.
				if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
					this.func_193101_c(sourceentity);
					this.field_70170_p.func_72960_a(this, (byte) 7);
				} else {
					this.field_70170_p.func_72960_a(this, (byte) 6);
				}
				// This runs on success and on failure, so any accepted item affects the entity
				// even when taming fails.
				this.func_110163_bv();
				retval = true;
			} else {
				retval = super.func_184645_a(sourceentity, hand);
				if (retval)
					this.func_110163_bv();
			}
			{
				double x = this.func_226277_ct_();
				double y = this.func_226278_cu_();
				double z = this.func_226281_cx_();
				// The local entity shadows the static entity type field inside this block.
				Entity entity = this;
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				SitToWalk62Procedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each existing attribute gets a base value: 0.3, 5 and 0.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// This attribute is registered first if it is missing, so the unconditional lookup on
			// the next line does not return null when it sets 3.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);

		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// The offspring comes from the static type in the same world, and the cast assumes
			// that type builds CustomEntity.
			CustomEntity retval = (CustomEntity) entity.func_200721_a(this.field_70170_p);
			return retval;
		}

		/**
		 * Only one item is accepted: a fresh one-count stack is built just to compare its item
		 * with the stack's item, so count and other stack data are ignored. A null stack returns
		 * false.
		 */
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			if ((new ItemStack(Items.field_151078_bh, (int) (1))).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	public static class ModelSited extends EntityModel<Entity> {
		/**
		 * The eleven top-level parts are drawn directly, while the two _r1 children are drawn only
		 * through their parents.
		 */
		private final ModelRenderer Miercoles;
		private final ModelRenderer Diciembre;
		private final ModelRenderer Viernes;
		private final ModelRenderer Martes;
		private final ModelRenderer Enero;
		private final ModelRenderer skere;
		private final ModelRenderer skere_r1;
		private final ModelRenderer ekhere;
		private final ModelRenderer ekhere_r1;
		private final ModelRenderer lunes;
		private final ModelRenderer Domingo;
		private final ModelRenderer epkere;
		private final ModelRenderer Sabado;

		/**
		 * Each 2x4x2 box has its pivot at y 20, and the three larger boxes make up the body.
		 */
		public ModelSited() {
			field_78090_t = 64;
			field_78089_u = 32;
			Miercoles = new ModelRenderer(this);
			Miercoles.func_78793_a(4.2F, 20.0F, -2.53F);
			Miercoles.func_78784_a(25, 19).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
			Diciembre = new ModelRenderer(this);
			Diciembre.func_78793_a(-2.83F, 20.0F, 2.77F);
			Diciembre.func_78784_a(5, 4).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
			Viernes = new ModelRenderer(this);
			Viernes.func_78793_a(3.67F, 20.0F, 2.7F);
			Viernes.func_78784_a(20, 4).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
			Martes = new ModelRenderer(this);
			Martes.func_78793_a(3.23F, 20.0F, -5.1F);
			Martes.func_78784_a(20, 26).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
			Enero = new ModelRenderer(this);
			Enero.func_78793_a(-3.5F, 20.0F, 0.0F);
			Enero.func_78784_a(0, 12).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
			skere = new ModelRenderer(this);
			skere.func_78793_a(-1.0F, 18.0F, -6.0F);
			skere_r1 = new ModelRenderer(this);
			// The child's pivot offset (1, 6, 6) cancels the parent's (-1, 18, -6), which places
			// the child pivot at (0, 24, 0). The box offset then moves the geometry back near the
			// parent.
			skere_r1.func_78793_a(1.0F, 6.0F, 6.0F);
			skere.func_78792_a(skere_r1);
			// A value of -0.1745 radians is about -10 degrees. It is set once here and never
			// animated.
			setRotationAngle(skere_r1, -0.1745F, 0.0F, 0.0F);
			skere_r1.func_78784_a(43, 25).func_228303_a_(-1.0F, -6.0F, -6.0F, 5.0F, 4.0F, 3.0F, 0.0F, false);
			ekhere = new ModelRenderer(this);
			ekhere.func_78793_a(-1.67F, 20.0F, -2.93F);
			ekhere_r1 = new ModelRenderer(this);
			ekhere_r1.func_78793_a(1.67F, 4.0F, 2.93F);
			ekhere.func_78792_a(ekhere_r1);
			// A value of -0.2182 radians is about -12.5 degrees of tilt for this plate.
			setRotationAngle(ekhere_r1, -0.2182F, 0.0F, 0.0F);
			ekhere_r1.func_78784_a(38, 16).func_228303_a_(-1.67F, -4.0F, -2.93F, 6.0F, 2.0F, 6.0F, 0.0F, false);
			lunes = new ModelRenderer(this);
			lunes.func_78793_a(4.2F, 20.0F, 0.0F);
			lunes.func_78784_a(25, 12).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
			Domingo = new ModelRenderer(this);
			Domingo.func_78793_a(-3.5F, 20.0F, -2.5F);
			Domingo.func_78784_a(0, 19).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
			epkere = new ModelRenderer(this);
			epkere.func_78793_a(-1.0F, 17.0F, 2.0F);
			epkere.func_78784_a(40, 3).func_228303_a_(0.0F, 0.0F, 0.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
			Sabado = new ModelRenderer(this);
			Sabado.func_78793_a(-2.37F, 20.0F, -4.83F);
			Sabado.func_78784_a(5, 26).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			Miercoles.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Diciembre.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Viernes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Martes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Enero.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			skere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			ekhere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			lunes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Domingo.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			epkere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Sabado.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes the three rotation fields directly. It is only called while building the model,
		 * after each child is attached.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
